package promotion;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import image.ImageSource;

/**
 * Loads a thumbnail model (a path, url, resource id or cover model) into an ImageView with Glide.
 */
public final class ImageBinder {

    public static final int MODE = 0;

    private ImageBinder() {
    }

    /**
     * centerCrop crops to the view; crossFade fades the image in; a cornerRadius above 0 rounds
     * the corners (after the crop); size, when set, loads at that square size; signature tells
     * one version of the same model from another. placeholder shows while loading, error when
     * the load fails or data is null.
     */
    public static void load(ImageView view, Object data, boolean centerCrop, Boolean crossFade,
            Float cornerRadius, Integer size, ImageSource signature,
            RequestListener<Drawable> listener, Drawable placeholder, Drawable error) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .fallback(error);
        if (cornerRadius != null && cornerRadius > 0f) {
            // The radius rounds to whole pixels: 7.5 gives 8, and 7.4 gives 7.
            int radius = Math.round(cornerRadius);
            options = centerCrop
                    ? options.transform(new CenterCrop(), new RoundedCorners(radius))
                    : options.transform(new RoundedCorners(radius));
        } else if (centerCrop) {
            options = options.centerCrop();
        }
        if (size != null) {
            // override(size) sets width and height alike, so the image is decoded at size by size
            // pixels.
            options = options.override(size);
        }
        if (signature != null) {
            options = options.signature(signature);
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(data).apply(options);
        // A null crossFade counts as false, so bind() loads without a fade.
        if (Boolean.TRUE.equals(crossFade)) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        if (listener != null) {
            request = request.listener(listener);
        }
        // into() cancels an earlier load into the same view, so a rebound view shows only the
        // newest image.
        request.into(view);
    }

    /**
     * Loads data cropped to the view, with drawable resources for the error and placeholder
     * images.
     */
    public static void bind(ImageView view, Object data, ImageSource signature, int errorRes,
            int placeholderRes) {
        load(view, data, true, null, null, null, signature, null,
                AppCompatResources.getDrawable(view.getContext(), placeholderRes),
                AppCompatResources.getDrawable(view.getContext(), errorRes));
    }
}
