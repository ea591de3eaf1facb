/*
 * Holds the views of a banner-ad screen layout: a banner ad view, its frame container, a
 * thumbnail, a progress bar, a content frame, a toolbar and a title text, plus a MediaData
 * variable. The constructor hands the root view and binding component to BindingBase and stores
 * each widget in a final field. Subclasses thus get fixed view references, while mediaData stays
 * reassignable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.code.domain.app.model.MediaData;

public abstract class AdBannerBaseBinding extends BindingBase {
    public static final int NO_ID_TAG;
    /**
     * Unlike the view fields, this variable is not final and may be replaced after construction.
     */
    public MediaData mediaData;
    public final DefaultBannerAdDisplayView adBannerView;
    public final FrameLayout adContainer;
    public final ImageView thumbnailView;
    public final ProgressBar progressBar;
    public final FrameLayout contentContainer;
    public final Toolbar toolbar;
    public final TextView titleView;

    static {
        NO_ID_TAG = 0;
    }

    public AdBannerBaseBinding(Object bindingComponent, View view, DefaultBannerAdDisplayView defaultBannerAdDisplayView, FrameLayout frameLayout, ImageView imageView, ProgressBar progressBar, FrameLayout contentFrameLayout, Toolbar toolbar, TextView textView) {
        super(0, view, bindingComponent);
        adBannerView = defaultBannerAdDisplayView;
        adContainer = frameLayout;
        thumbnailView = imageView;
        this.progressBar = progressBar;
        contentContainer = contentFrameLayout;
        this.toolbar = toolbar;
        titleView = textView;
    }
}
