/*
 * Declares one operation that takes a list of media items and a picture-removal flag.
 */
package app.media2;

import com.code.domain.app.model.MediaData;

import java.util.List;

public interface TagFieldDeleter {
    void deleteTagFields(List<MediaData> mediaList, boolean removePicture);
}
