package x0;

import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;

import adapter.DataBindingUtils;
import binding.LayoutBinding;

/**
 * ViewDataBinding with its members under their shortened names; every generated binding extends
 * it, directly or through one of the other names of the base.
 */
public abstract class m_2 extends LayoutBinding {

    /**
     * The layout's root view.
     */
    public final View S;

    /**
     * The component whose DataBindingUtils the bindings' image and visibility adapters use.
     */
    public final androidx.databinding.DataBindingComponent X;

    public m_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.S = root;
        // X is read after super() returns, so it holds whatever component the base constructors
        // stored.
        this.X = mBindingComponent;
    }

    // Each short name and its full name lead to each other: a generated binding overrides one
    // of the two (the short names here, the full names in binding.BindingBase and in the row
    // bindings written with them), and callers may use either.

    /**
     * executeBindings: writes the dirty expressions to the views.
     */
    public void c() {
        executeBindings();
    }

    /**
     * invalidateAll
     */
    public void j() {
        invalidateAll();
    }

    /**
     * hasPendingBindings
     */
    public boolean h() {
        return hasPendingBindings();
    }

    /**
     * onFieldChange(localFieldId, object, fieldId)
     */
    public boolean m(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    /**
     * setVariable(variableId, value)
     */
    public boolean o(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    /**
     * Each override calls its short name and each short name calls the full one, so a subclass
     * overriding neither of a pair recurses until StackOverflowError.
     */
    @Override
    protected void executeBindings() {
        c();
    }

    @Override
    public void invalidateAll() {
        j();
    }

    @Override
    public boolean hasPendingBindings() {
        return h();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return m(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return o(variableId, value);
    }

    /**
     * notifyPropertyChanged
     */
    public final void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * ensureBindingComponentIsNotNull for the app's adapters in DataBindingUtils.
     */
    public final void b() {
        // Throws when the binding component is null, naming DataBindingUtils as the class whose
        // adapters need it.
        ensureBindingComponentIsNotNull(DataBindingUtils.class);
    }

    /**
     * executePendingBindings
     */
    public final void e() {
        // Runs pending bindings at once instead of on the next frame.
        executePendingBindings();
    }

    /**
     * requestRebind
     */
    public final void n() {
        requestRebind();
    }

    /**
     * mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds)
     */
    public static Object[] l(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Inflates the layout unattached and returns its binding.
     */
    public static m_2 i(LayoutInflater inflater, int layoutId,
            androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attach false, the root joins no view group until the caller adds
        // it.
        return inflateInternal(inflater, layoutId, null, false, bindingComponent);
    }
}
