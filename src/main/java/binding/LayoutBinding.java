package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import adapter.DataBindingUtils;

/**
 * androidx.databinding.ViewDataBinding under the name the data-binding fragments hold their
 * binding by, with the other names the generated bindings use for its members: root is the
 * layout's root view, bindingComponent the binding component.
 */
public abstract class LayoutBinding extends x0.ViewDataBinding {

    public final View root;

    public final DataBindingComponent bindingComponent;

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
        // The component is copied once here, so a later change to the parent's field is not
        // reflected.
        this.bindingComponent = mBindingComponent;
    }

    /**
     * ensureBindingComponentIsNotNull for the app's adapters in DataBindingUtils.
     */
    public final void initViews() {
        // These three methods do the same: each throws IllegalStateException naming
        // DataBindingUtils when the layout was bound without a binding component.
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    public final void ensureBindingComponent() {
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    public final void checkBindingComponent() {
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    /**
     * Observes the model as local field 0, the only observed field of these layouts.
     */
    public final boolean updateRegistration(Observable observable) {
        return updateRegistration(0, observable);
    }

    /**
     * This is the same call as updateRegistration: the observable becomes field 0, and null ends
     * the observation.
     */
    public final boolean unbindViewModel(Observable observable) {
        return updateRegistration(0, observable);
    }

    /**
     * The color resource in view's context.
     */
    public static int getColor(int resourceId, View view) {
        // The resource comes first here, the reverse of getColorFromResource's argument order.
        return getColorFromResource(view, resourceId);
    }
}
