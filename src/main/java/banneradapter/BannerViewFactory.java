/*
 * Inflates one banner page and fills whichever media views the layout holds. A layout may hold a
 * video view, an image view, both or neither, and each one present gets the item's url.
 */
package banneradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.code.app.easybanner.view.BannerPlayerView;

import bannermodel.BannerItem;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Makes the view of one banner page from a layout: a BannerPlayerView (id bannerVideo) in it plays
 * the item's url, an ImageView (id bannerImage) shows it through Glide. Without a layout the video
 * page layout is used.
 */
public final class BannerViewFactory {
    public final int layoutRes;
    public final int kind;

    /**
     * Uses the video page layout with kind 0; createView never reads kind.
     */
    public BannerViewFactory() {
        this(R.layout.list_item_banner_video, 0);
    }

    public BannerViewFactory(int layoutRes, int kind) {
        this.layoutRes = layoutRes;
        this.kind = kind;
    }

    public final View createView(Context context, ViewGroup parent, BannerItem item) {
        View view = LayoutInflater.from(context).inflate(this.layoutRes, parent, false);
        BannerPlayerView playerView = view.findViewById(R.id.bannerVideo);
        if (playerView != null) {
            playerView.setScaleType(item.displayMode);
            playerView.setVideo(item.url);
        }
        ImageView imageView = view.findViewById(R.id.bannerImage);
        if (imageView != null) {
            // displayMode 1 fits the whole image inside the view. Any other value, such as 0 or 2,
            // fills the view and crops the overflow.
            RequestOptions options = item.displayMode == 1
                    ? new RequestOptions().transform(new FitCenter())
                    : new RequestOptions().transform(new CenterCrop());
            // A radius of 0 or less keeps square corners. When the radius is positive, scaling and
            // rounding are set together, scaling first, so the corners are cut on the scaled
            // image.
            if (item.cornerRadius > 0) {
                options = item.displayMode == 1
                        ? options.transform(new FitCenter(), new RoundedCorners(item.cornerRadius))
                        : options.transform(new CenterCrop(), new RoundedCorners(item.cornerRadius));
            }
            Glide.with(imageView).load(item.url).apply(options).into(imageView);
        }
        return view;
    }
}
