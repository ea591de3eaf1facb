/*
 * Pairs a cache key with an int version, so changing the version changes both equality and the
 * disk-cache digest for the same wrapped key.
 */
package signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import cache.Key;
import util.HashUtils;

public final class VersionedKey implements Key {

    public final int version;

    public final Key key;

    public VersionedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The version follows the wrapped key's bytes as four big-endian bytes; version 2 adds 00
        // 00 00 02.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        if (this.version == versionedKey.version && this.key.equals(versionedKey.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.version, this.key);
    }
}
