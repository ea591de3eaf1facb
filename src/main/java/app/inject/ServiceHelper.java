package app.inject;

import admodule.AdModule;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import runtime.Intrinsics;

/**
 * The constructors ignore their arguments and the class holds no state.
 */
public final class ServiceHelper implements AdModule {

    public ServiceHelper(Object owner) {
    }

    public static void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        com.bumptech.glide.Glide.with(imageView).load(url).apply(new RequestOptions().centerInside()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
