/*
 * Describes one image to load, identified by its URL and always of kind IMAGE, with a nullable
 * errorResId and a loadAttempts count that callers set freely. Equality and hashCode use only url,
 * so two requests for the same URL match as map keys or set entries whatever their other fields
 * hold.
 */
package app.imageload;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRequest {

    /**
     * URL of the image
     */
    public final String url;

    /**
     * Kind of image to load
     */
    public final ImageKind kind;

    public Integer errorResId;

    public int loadAttempts;

    /**
     * @param url Image URL
     */
    public ImageRequest(String url) {
        // A null url throws here, so hashCode never meets a null url.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.kind = ImageKind.IMAGE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRequest)) {
            return false;
        }
        return Intrinsics.areEqual(((ImageRequest) other).url, this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
}
