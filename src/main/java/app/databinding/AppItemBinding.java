/*
 * Connects one App object to a row of five views: a button, an image and three text views. The
 * constructor pulls the views out of a six-slot bindings array, clears their tags, tags the root
 * with this binding and marks itself dirty through j(). o() accepts the App only under variable id
 * 5 and sets dirty bit 0x1. c() takes and clears the flags, then, if bit 0x1 or 0x2 was set,
 * copies the App's strings into the views. Every flag read and write holds the binding's own
 * monitor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.domain.app.model.App;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class AppItemBinding extends AppItemBindingBase {

    /**
     * All bits are set until the constructor's j() call replaces them with 0x2; o() adds bit 0x1,
     * and c() treats either bit the same.
     */
    public long mDirtyFlags = -1L;

    public AppItemBinding(View root, x0.d_2 bindingComponent) {
        // Six slots, indices 0 to 5, each read once by the private constructor; no id map is
        // passed, and every view comes from those slots.
        this(bindingComponent, root, x0.m_2.l(bindingComponent, root, 6, null, null));
    }

    private AppItemBinding(x0.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        b();
        this.ctaButton.setTag(null);
        this.thumbView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.socialContextView.setTag(null);
        this.nameView.setTag(null);
        // Lets code holding only the root view get back to this binding through the dataBinding
        // tag id.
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
        // Only id 5 is accepted; for example o(4, app) returns false and leaves mApp and the flags
        // unchanged.
        if (5 == variableId) {
            this.mApp = (App) variable;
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
        String app_description = null;
        String app_name = null;
        String app_social_context = null;
        String app_cta = null;
        String app_image_url = null;

        // Taking and clearing the flags in one locked step means a flag set by o() after this
        // block stays for the next c().
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        App App = this.mApp;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass writes to
        // every view even before an App is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null App every value stays null, and null is written to all five views.
            if (App != null) {
                app_image_url = App.getImageUrl();
                app_description = App.getDescription();
                app_name = App.getName();
                app_social_context = App.getSocialContext();
                app_cta = App.getCta();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.u(this.ctaButton, app_cta);
            X.getDataBindingUtils().bindImage(this.thumbView, app_image_url, null, null, null, null, null);
            com.bumptech.glide.e_2.u(this.descriptionView, app_description);
            com.bumptech.glide.e_2.u(this.socialContextView, app_social_context);
            com.bumptech.glide.e_2.u(this.nameView, app_name);
        }
    }
}
