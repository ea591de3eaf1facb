package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import adapter.DataBindingUtils;

/**
 * ViewDataBinding for the generated bindings written with its full member names: they override
 * executeBindings, invalidateAll, hasPendingBindings, onFieldChange and setVariable, which the
 * shortened names of x0.m_2 lead to.
 */
public abstract class BindingBase extends x0.m_2 {

    public final DataBindingComponent bindingComponent;

    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
        this.bindingComponent = mBindingComponent;
    }

    @Override
    public abstract void executeBindings();

    @Override
    public abstract void invalidateAll();

    @Override
    public abstract boolean hasPendingBindings();

    @Override
    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Override
    public abstract boolean setVariable(int variableId, Object value);

    @Override
    public final void c() {
        executeBindings();
    }

    @Override
    public final void j() {
        invalidateAll();
    }

    @Override
    public final boolean h() {
        return hasPendingBindings();
    }

    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    public final boolean o(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    /**
     * ensureBindingComponentIsNotNull for the app's adapters in DataBindingUtils.
     */
    public final void initViews() {
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    public final void ensureBindingComponent() {
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    public final void checkBindingComponent() {
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    /**
     * The color resource in view's context.
     */
    public static int getColor(int resourceId, View view) {
        return getColorFromResource(view, resourceId);
    }

    /**
     * Observes the model as local field 0, the only observed field of these layouts.
     */
    public final boolean updateRegistration(Observable observable) {
        return updateRegistration(0, observable);
    }

    public final boolean unbindViewModel(Observable observable) {
        return updateRegistration(0, observable);
    }
}
