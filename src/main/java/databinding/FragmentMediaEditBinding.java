/*
 * Inflates or binds fragment_media_edit, finding six views under the root and throwing with the
 * resource name of the first absent one. Several field names differ from their ids: ivCover is
 * ivThumb, contentContainer is editorContent and adView is bannerAdContainer. The error therefore
 * names the id, not the field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatera.lib.DefaultBannerAdDisplayView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of fragment_media_edit, the tag editor screen: toolbar with the subtitle, cover,
 * the frame the editor content goes into, progress and banner.
 */
public final class FragmentMediaEditBinding {

    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView tvSubtitle;
    public final ImageView ivCover;
    public final ProgressBar progressBar;
    public final FrameLayout contentContainer;
    public final DefaultBannerAdDisplayView adView;

    public FragmentMediaEditBinding(ConstraintLayout root, Toolbar toolbar, TextView tvSubtitle, ImageView ivCover,
            ProgressBar progressBar, FrameLayout contentContainer, DefaultBannerAdDisplayView adView) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.ivCover = ivCover;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.adView = adView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentMediaEditBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes get no
        // LayoutParams until the caller adds the view to a container.
        return bind(inflater.inflate(R.layout.fragment_media_edit, null, false));
    }

    public static FragmentMediaEditBinding bind(View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        TextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        ImageView ivCover = rootView.findViewById(R.id.ivThumb);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        FrameLayout contentContainer = rootView.findViewById(R.id.editorContent);
        DefaultBannerAdDisplayView adView = rootView.findViewById(R.id.bannerAdContainer);
        // Views are checked in a fixed order (toolbar, subtitle, cover, progress, editor frame,
        // banner), and the first absent one is reported even if later ones are absent too. A
        // result of 0 means all were found, since Android resource ids are never 0.
        int missing = toolbar == null ? R.id.toolbar : tvSubtitle == null ? R.id.tvSubtitle : ivCover == null ? R.id.ivThumb
                : progressBar == null ? R.id.progressBar : contentContainer == null ? R.id.editorContent
                : adView == null ? R.id.bannerAdContainer : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new FragmentMediaEditBinding((ConstraintLayout) rootView, toolbar, tvSubtitle, ivCover, progressBar,
                contentContainer, adView);
    }
}
