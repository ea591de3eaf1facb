/*
 * Transition options whose create method fills the transition factory with an m5.ResourceKey built
 * from the pair's values 1 and 0. Equality requires the other object to be this class and then
 * defers to the base class.
 */
package app.drawable;

import com.bumptech.glide.TransitionOptions;

import g0.IntPair;

public final class ImageCacheKey extends TransitionOptions {

    public static ImageCacheKey create() {
        ImageCacheKey options = new ImageCacheKey();
        IntPair size = new IntPair(1, 0);
        options.transitionFactory = new m5.ResourceKey(size.first, size.second);
        return options;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ImageCacheKey) {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
