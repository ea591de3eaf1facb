/*
 * A shared key that adds no bytes to the disk-cache digest and prints as EmptySignature.
 */
package signature;

import java.security.MessageDigest;

import cache.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
