/*
 * Bridges the parent's short-named abstract hooks to full-named abstract methods that generated
 * bindings implement. Each short-named override (c, j, h, m, o) is final and forwards its
 * arguments and result unchanged to one full-named method. A subclass therefore supplies behaviour
 * only through the full names.
 */
package binding;

import android.view.View;

/**
 * x0.m_2 for the generated bindings written with the full member names: they override
 * executeBindings, invalidateAll, hasPendingBindings, onFieldChange and setVariable.
 */
public abstract class BindingBase extends x0.m_2 {

    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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

    /**
     * Being final, this forward cannot be bypassed by a subclass, so executeBindings is the one
     * place that behaviour lives.
     */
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
}
