/*
 * Holds an image path; every instance has an empty title and the IMAGE media type.
 */
package media.gallery;

import com.code.domain.app.model.MediaType;

public final class MediaItem {
    public final String path;
    public final String title = "";
    public final MediaType type = MediaType.IMAGE;

    public MediaItem(String str) {
        this.path = str;
    }
}
