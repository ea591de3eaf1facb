/*
 * Wraps one object as a cache key. Equality and hash follow the wrapped object's own.
 */
package signature;

import java.security.MessageDigest;

import cache.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        com.bumptech.glide.c_2.i(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest takes the toString text encoded with Key.CHARSET, so that text is what
        // identifies the object on disk.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
