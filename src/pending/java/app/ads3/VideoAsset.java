/*
 * Records a video asset: its source URL, file name, optional local file and directory, creation
 * time, queue file path and expected size. The constructor applies a defaults mask, where set bits
 * replace the creation date with the current time, the queue path with an empty string and the
 * expected size with 0. Equality and hashing cover all seven fields, including the mutable
 * expected size.
 */
package app.ads3;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAsset {

    public final String url;

    public final String filename;

    public final File localFile;

    public final File directory;

    public final long creationDate;

    public final String queueFilePath;

    /**
     * The only mutable field; since it is part of equals and hashCode, changing it while the asset
     * sits in a hash-based collection breaks lookups.
     */
    public long expectedFileSize;

    public VideoAsset(
            String url,
            String filename,
            File localFile,
            File directory,
            long creationDate,
            String queueFilePath,
            long expectedSize,
            int defaultsMask
    ) {
        // Bit 16 means the creation date was left out; for example, mask 48 (16 + 32) uses the
        // current time and an empty queue path but keeps the given expected size.
        if ((defaultsMask & 16) != 0) {
            creationDate = System.currentTimeMillis();
        }
        queueFilePath = (defaultsMask & 32) != 0 ? "" : queueFilePath;
        expectedSize = (defaultsMask & 64) != 0 ? 0L : expectedSize;
        // Null checks run after the defaults, so a queue path left out under bit 32 is not
        // rejected.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(queueFilePath, "queueFilePath");
        this.url = url;
        this.filename = filename;
        this.localFile = localFile;
        this.directory = directory;
        this.creationDate = creationDate;
        this.queueFilePath = queueFilePath;
        this.expectedFileSize = expectedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAsset)) {
            return false;
        }
        VideoAsset that = (VideoAsset) obj;
        return Intrinsics.areEqual(this.url, that.url)
                && Intrinsics.areEqual(this.filename, that.filename)
                && Intrinsics.areEqual(this.localFile, that.localFile)
                && Intrinsics.areEqual(this.directory, that.directory)
                && this.creationDate == that.creationDate
                && Intrinsics.areEqual(this.queueFilePath, that.queueFilePath)
                && this.expectedFileSize == that.expectedFileSize;
    }

    @Override
    public final int hashCode() {
        // url is required to be non-null, so it is hashed directly, while localFile and directory
        // may be null and then add 0.
        int result = this.url.hashCode() * 31;
        int withFilename = sg.v_2.m(this.filename, result, 31);
        int directoryHash = 0;
        File localFile = this.localFile;
        int withLocalFile = (withFilename + (localFile == null ? 0 : localFile.hashCode())) * 31;
        File directory = this.directory;
        if (directory != null) {
            directoryHash = directory.hashCode();
        }
        int withDirectory = (withLocalFile + directoryHash) * 31;
        // Each long is folded to an int by XORing its high and low 32-bit halves, the same way
        // Long.hashCode does.
        long created = this.creationDate;
        return sg.v_2.m(
                this.queueFilePath,
                (withDirectory + ((int) (created ^ (created >>> 32)))) * 31,
                31
                ) + ((int) (this.expectedFileSize ^ (this.expectedFileSize >>> 32)));
    }

    @Override
    public final String toString() {
        return "VideoAsset(url="
                + this.url
                + ", filename="
                + this.filename
                + ", localFile="
                + this.localFile
                + ", directory="
                + this.directory
                + ", creationDate="
                + this.creationDate
                + ", queueFilePath="
                + this.queueFilePath
                + ", expectedFileSize="
                + this.expectedFileSize
                + ')';
    }
}
