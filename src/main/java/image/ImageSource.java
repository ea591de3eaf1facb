package image;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide signature of a thumbnail: the thumbnail model plus, for a local file, the file's
 * modification time, so an edited cover is loaded again instead of coming from the cache.
 */
public class ImageSource implements Key {

    private static final Charset CHARSET = Charset.forName("UTF-8");

    public final Object source;

    /**
     * 0 for anything that is not a local file.
     */
    public final long lastModified;

    public ImageSource(Object source) {
        this.source = source;
        this.lastModified = lastModifiedOf(source);
    }

    /**
     * The signature of a thumbnail model; null for no thumbnail.
     */
    public static ImageSource from(Object source) {
        if (source == null) {
            return null;
        }
        return new ImageSource(source);
    }

    public static ImageSource of(Object source) {
        return from(source);
    }

    private static long lastModifiedOf(Object source) {
        File file = null;
        if (source instanceof File) {
            file = (File) source;
        } else if (source instanceof String && !((String) source).startsWith("http")) {
            file = new File((String) source);
        }
        // A missing file gives 0, the same as a model that is not a file. Its key therefore
        // changes once the file appears.
        return file != null && file.exists() ? file.lastModified() : 0L;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // String.valueOf turns a null source into text instead of throwing.
        messageDigest.update(String.valueOf(source).getBytes(CHARSET));
        // lastModified is written as 8 big-endian bytes, so a new edit time gives a new disk key.
        messageDigest.update(ByteBuffer.allocate(8).putLong(lastModified).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSource)) {
            return false;
        }
        ImageSource other = (ImageSource) obj;
        // equals and hashCode use the same two fields, as Glide's memory cache relies on.
        return lastModified == other.lastModified
                && (source == null ? other.source == null : source.equals(other.source));
    }

    @Override
    public int hashCode() {
        int result = source != null ? source.hashCode() : 0;
        // The long is folded into an int the same way Long.hashCode does it.
        return 31 * result + (int) (lastModified ^ (lastModified >>> 32));
    }
}
