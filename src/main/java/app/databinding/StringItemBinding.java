/*
 * Binds a single String to a row's text view. The handle image at slot 2 is found by id and passed
 * to the base class, while slot 1 is kept here as textView. o() with id 5 stores the string in the
 * base's Object-typed mData and sets dirty bit 0x1, j() sets bit 0x2, and c() takes and clears the
 * flags and writes the string when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class StringItemBinding extends StringItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.ivHandler goes to slot 2, the index passed to the base constructor as the handler
        // view.
        sViewsWithIds.put(R.id.ivHandler, 2);
    }

    public final TextView textView;
    public long mDirtyFlags = -1L;

    public StringItemBinding(View root, x0.d_2 bindingComponent) {
        // Three slots, 0 to 2, covering the root layout, the text view and the handle.
        this(bindingComponent, root, x0.m_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StringItemBinding(x0.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean o(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Any value that is not a String fails this cast; c() casts mData back to String.
            this.mData = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            a(5);
            n();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String str = (String) this.mData;
        // A null string, as before any o() call, is still written, because the first pass sees
        // flag 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.u(this.textView, str);
        }
    }
}
