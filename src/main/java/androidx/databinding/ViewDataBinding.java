package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Base of every generated binding. The layout's views are found once by mapBindings; variables are
 * set with setVariable, which marks the binding dirty and asks for a rebind; the rebind runs
 * executeBindings on the main looper, once for any number of changes made before it runs.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Tags of bound views inside a layout are this prefix plus their slot, e.g. "binding_3".
     */
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * Where the slot number starts in a binding tag: 8 for "binding_", so "binding_3" gives 3.
     */
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /**
     * Weak listeners whose binding has been collected show up here and are unregistered.
     */
    private static final ReferenceQueue<ViewDataBinding> sReferenceQueue = new ReferenceQueue<>();

    /**
     * Shared by all bindings; it keeps no state and makes a new WeakPropertyListener on each call.
     */
    private static final CreateWeakListener CREATE_PROPERTY_LISTENER = new CreateWeakListener() {
        @Override
        public WeakListener create(ViewDataBinding viewDataBinding, int localFieldId,
                ReferenceQueue<ViewDataBinding> referenceQueue) {
            return new WeakPropertyListener(viewDataBinding, localFieldId, referenceQueue)
                    .getListener();
        }
    };

    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The rebind was held back while the root was detached; run it now.
                    final ViewDataBinding binding = getBinding(v);
                    // The binding is read from the view's tag, so this one shared listener serves
                    // every root.
                    binding.mRebindRunnable.run();
                    // Removed after running so that later attaches do not rebind again.
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                // Cleared before binding so a change made during executeBindings can post another
                // rebind.
                mPendingRebind = false;
            }
            // The queue is static, so any binding's rebind unregisters the listeners of every
            // collected binding.
            processReferenceQueue();
            if (!mRoot.isAttachedToWindow()) {
                // Binds when the root is attached again.
                mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };

    /**
     * Read and written only under synchronized(this), as requestRebind may run off the UI thread.
     */
    private boolean mPendingRebind = false;
    /**
     * Set while executeBindings runs; a nested request becomes a posted rebind instead of
     * reentering.
     */
    private boolean mIsExecutingPendingBindings;
    /**
     * One slot per local field id, 0 to localFieldCount - 1; a slot stays null until first
     * registered, then its listener is reused for later targets.
     */
    private final WeakListener[] mLocalFieldObservers;
    private final View mRoot;
    private final Handler mUIThreadHandler;
    protected final DataBindingComponent mBindingComponent;
    /**
     * The binding of the layout that includes this one; rebinds go through it.
     */
    private ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // null is allowed here; it fails only later, in ensureBindingComponentIsNotNull.
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
        // The handler needs this thread's looper; a thread without one cannot host a binding.
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must"
                    + " be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected void setRootTag(View view) {
        // getBinding reads this tag, and mapBindings skips views that carry one.
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * Sets the variable with the given BR id; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Marks every expression dirty and asks for a rebind.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Writes pending changes to the views now instead of waiting for the next frame. Must be
     * called on the UI thread.
     */
    public void executePendingBindings() {
        // An included binding does not bind on its own; the outermost binding runs, and its
        // executeBindings reaches this one through executeBindingsOn.
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /**
     * Runs the pending bindings of an included layout's binding from the including binding's
     * executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        // Reentry from executeBindings is deferred to a posted rebind rather than nested.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            String errorMessage = "Required DataBindingComponent is null in class "
                    + getClass().getSimpleName() + ". A BindingAdapter in "
                    + oneExample.getCanonicalName()
                    + " is not static and requires an object to use, retrieved from the "
                    + "DataBindingComponent. If you don't use an inflation method taking a "
                    + "DataBindingComponent, use DataBindingUtil.setDefaultComponent or "
                    + "make all BindingAdapter methods static.";
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Makes the given binding of an included layout rebind through this one.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        // An include slot may hold no binding; null is ignored.
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Stops listening on every observed field.
     */
    public void unbind() {
        // Only stops listening; the slots keep their listeners, so a later registerTo reuses them.
        for (WeakListener weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.unregister();
            }
        }
    }

    public View getRoot() {
        return mRoot;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static ViewDataBinding getBinding(View v) {
        if (v != null) {
            return (ViewDataBinding) v.getTag(R.id.dataBinding);
        }
        return null;
    }

    private void handleFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // onFieldChange says whether the change touches a bound expression; only then is a rebind
        // asked for.
        boolean result = onFieldChange(mLocalFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            return listener.unregister();
        }
        return false;
    }

    /**
     * Asks for executePendingBindings to run on the UI thread; calls made before it runs are
     * folded into one.
     */
    protected void requestRebind() {
        // Included bindings defer to the containing one, so one posted rebind covers the whole
        // layout.
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            synchronized (this) {
                // The rebind already posted will see this change too.
                if (mPendingRebind) {
                    return;
                }
                mPendingRebind = true;
            }
            // Posted outside the lock; the runnable takes the same lock to clear the flag.
            mUIThreadHandler.post(mRebindRunnable);
        }
    }

    protected Object getObservedField(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return null;
        }
        return listener.getTarget();
    }

    private boolean updateRegistration(int localFieldId, Object observable,
            CreateWeakListener listenerCreator) {
        // A null model stops observing; the result says whether a listener was removed.
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            registerTo(localFieldId, observable, listenerCreator);
            return true;
        }
        // Same object: the registration is unchanged, and false tells the caller so.
        if (listener.getTarget() == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(localFieldId, observable, listenerCreator);
        return true;
    }

    /**
     * Observes the given model as local field localFieldId: its property changes reach
     * onFieldChange. A null model stops observing.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, CREATE_PROPERTY_LISTENER);
    }

    protected void registerTo(int localFieldId, Object observable,
            CreateWeakListener listenerCreator) {
        if (observable == null) {
            return;
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        // A slot's listener is made once and afterwards only retargeted.
        if (listener == null) {
            listener = listenerCreator.create(this, localFieldId, sReferenceQueue);
            mLocalFieldObservers[localFieldId] = listener;
        }
        // setTarget leaves the previous target before adding itself to the new one.
        listener.setTarget(observable);
    }

    /**
     * Unregisters the listeners of bindings that have been collected.
     */
    private static void processReferenceQueue() {
        Reference<? extends ViewDataBinding> ref;
        // poll never blocks; this empties only what has been queued so far.
        while ((ref = sReferenceQueue.poll()) != null) {
            if (ref instanceof WeakListener) {
                WeakListener listener = (WeakListener) ref;
                listener.unregister();
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Walks the view tree from root and returns the views of the layout by slot: the root tagged
     * "layout/name_N" goes to slot N, views tagged "binding_N" to slot N, other views with an id
     * listed in viewsWithIds to the slot given there. Included data-binding layouts named in
     * includes are bound and their bindings stored in their slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final int indexInIncludes;
        // A view that already has a binding belongs to another one; it and its subtree are
        // skipped.
        final ViewDataBinding existingBinding = getBinding(view);
        if (existingBinding != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        // Only the root may carry a "layout/name_N" tag; the slot is the number after the last
        // '_', e.g. "layout/row_0" gives 0.
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            // Without a digit suffix the root counts as unbound and may still be mapped by id.
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                // The first view mapped to a slot keeps it.
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            // The text after "binding_" is read as the slot, e.g. "binding_12" gives 12.
            int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            // Not a bound view
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            // Ids of 0 or less, such as View.NO_ID (-1), are never mapped.
            if (id > 0) {
                int index;
                // viewsWithIds maps an id to its slot, -1 when the id is not listed.
                if (viewsWithIds != null && (index = viewsWithIds.get(id, -1)) >= 0
                        && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            // Includes are matched in order: each match moves the search past it, so two includes
            // of the same layout go to consecutive entries.
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    // A candidate include root is tagged "layout/name_0"; its name is checked
                    // against the expected includes.
                    if (childTag.endsWith("_0")
                            && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        // This *could* be an include. Test against the expected includes.
                        int includeIndex = findIncludeIndex(childTag, minInclude,
                                includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int index = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            if (bindings[index] == null) {
                                // The include gets its own binding; its views are not walked here,
                                // so they never land in this binding's slots.
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                                        layoutId);
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude,
            IncludedLayouts included, int includedIndex) {
        final int slashIndex = tag.indexOf('/');
        // Drops the "layout/" prefix and the "_0" suffix: "layout/row_0" gives "row".
        final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);

        final String[] layouts = included.layouts[includedIndex];
        // null when this slot lists no includes.
        if (layouts == null) {
            return -1;
        }
        final int length = layouts.length;
        for (int i = minInclude; i < length; i++) {
            final String layout = layouts[i];
            if (android.text.TextUtils.equals(layoutName, layout)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false; // no numerals
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decimal value of the characters from startIndex to the end, e.g. "binding_12" from 8 gives
     * 12; an empty range gives 0.
     */
    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            final char c = str.charAt(i);
            val *= 10;
            val += c - '0';
        }
        return val;
    }

    /**
     * Makes the WeakListener for one kind of observed object.
     */
    protected interface CreateWeakListener {
        WeakListener create(ViewDataBinding viewDataBinding, int localFieldId,
                ReferenceQueue<ViewDataBinding> referenceQueue);
    }

    /**
     * Hears the property changes of an Observable model and hands them to the binding's
     * onFieldChange.
     */
    public static class WeakPropertyListener extends Observable.OnPropertyChangedCallback
            implements ObservableReference<Observable> {
        /**
         * Made once in the constructor; it holds this callback as its ObservableReference.
         */
        final WeakListener<Observable> mListener;

        public WeakPropertyListener(ViewDataBinding binder, int localFieldId,
                ReferenceQueue<? super ViewDataBinding> referenceQueue) {
            // An override of newListener runs before any subclass fields are set.
            mListener = newListener(binder, localFieldId, referenceQueue);
        }

        /**
         * Makes the weak listener; called once, from the constructor.
         */
        protected WeakListener<Observable> newListener(ViewDataBinding binder, int localFieldId,
                ReferenceQueue<? super ViewDataBinding> referenceQueue) {
            return new WeakListener<Observable>(binder, localFieldId, this, referenceQueue);
        }

        @Override
        public WeakListener<Observable> getListener() {
            return mListener;
        }

        @Override
        public void addListener(Observable target) {
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public void removeListener(Observable target) {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // null once the binding was collected; getBinder has then already left the target.
            ViewDataBinding binder = mListener.getBinder();
            if (binder == null) {
                return;
            }
            Observable obj = mListener.getTarget();
            // Drops notifications from an object this listener no longer targets, e.g. after
            // retargeting.
            if (obj != sender) {
                return; // notification from the wrong object?
            }
            // The local field id tells onFieldChange which of the binding's fields changed.
            binder.handleFieldChange(mListener.mLocalFieldId, sender, propertyId);
        }
    }

    /**
     * The data-binding layouts included in a layout, per slot of the including view: their names,
     * the slots their bindings go to and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        /**
         * Sized by slot count; a slot's rows stay null until setIncludes fills them.
         */
        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The three arrays are parallel: entry i of each is the same include, in the order the
         * includes appear among the children.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
