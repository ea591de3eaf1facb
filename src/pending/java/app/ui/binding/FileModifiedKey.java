/*
 * Builds a cache key from a file's last-modified time. A time of -1 is a sentinel, and the first
 * access replaces it with the time read from disk, or 0 if the file does not exist. The disk key,
 * equals and hashCode all use only that timestamp, so keys for different paths with the same time
 * are equal.
 */
package app.ui.binding;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import v4.CacheKey;
import kotlin.jvm.internal.Intrinsics;

public final class FileModifiedKey implements CacheKey {
    public final String filePath;

    /**
     * Mutable so the lazily read timestamp can be stored once and reused.
     */
    public long lastModified;

    public FileModifiedKey(String filePath, long lastModified) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
        this.lastModified = lastModified;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The timestamp is written as 8 big-endian bytes; reading it may touch the file system.
        messageDigest.update(ByteBuffer.allocate(8).putLong(getLastModified()).array());
    }

    public final long getLastModified() {
        // -1 means the timestamp still has to be read from the file
        if (this.lastModified == -1) {
            File file = new File(this.filePath);
            this.lastModified = file.exists() ? file.lastModified() : 0L;
        }
        return this.lastModified;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only timestamps are compared; filePath plays no part.
        return this == obj || ((obj instanceof FileModifiedKey) && getLastModified() == ((FileModifiedKey) obj).getLastModified());
    }

    @Override
    public final int hashCode() {
        long lastModified = getLastModified();
        // Folds the high and low 32 bits together, the same way Long.hashCode does.
        return (int) (lastModified ^ (lastModified >>> 32));
    }
}
