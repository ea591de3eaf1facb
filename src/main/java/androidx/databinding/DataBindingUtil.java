/*
 * Every layout lookup goes through one static merged mapper, and every call that is not given a
 * component uses one process-wide default, so setDefaultComponent must run before the first
 * inflation of a layout whose adapters are instance methods. inflate picks what to bind by
 * comparing the parent's child count before and after inflating. bind on a bare root first reuses
 * the binding already tagged on it, and only then asks the mapper by the root's string tag.
 * Unknown tags throw rather than return null.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates data-binding layouts and finds or makes the binding of an inflated layout.
 */
public class DataBindingUtil {

    /**
     * Built once when the class loads; it is the only mapper consulted, so a layout its chain
     * cannot resolve cannot be bound here.
     */
    private static DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * Stays null until setDefaultComponent is called; a binding whose adapters need a component
     * then throws from ensureBindingComponentIsNotNull.
     */
    private static DataBindingComponent sDefaultComponent = null;

    /**
     * The component used by every inflate and bind call that is not given one.
     */
    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // When attaching, LayoutInflater returns the parent instead of the layout root, so the
        // layout's own views are found as the children added during this call.
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        } else {
            // Without attaching, the returned view is the layout root itself.
            return bind(bindingComponent, view, layoutId);
        }
    }

    /**
     * The binding of a layout root inflated without one: an existing binding is returned as is,
     * otherwise the root's "layout/..." tag names the layout and a new binding is made.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root,
            DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        } else {
            String tag = (String) tagObj;
            int layoutId = sMapper.getLayoutId(tag);
            // A 0 means no mapper in the chain knows this tag, even after loading mappers
            // registered by name.
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
            }
            return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /**
     * The binding whose layout root is view, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        // One new child is a single-root layout; several come from a merge root, e.g. a parent
        // with 3 children that gains 2 binds the views at positions 3 and 4, in that order.
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(component, childView, layoutId);
        } else {
            final View[] children = new View[childrenAdded];
            for (int i = 0; i < childrenAdded; i++) {
                children[i] = parent.getChildAt(i + startChildren);
            }
            return bind(component, children, layoutId);
        }
    }
}
