package app.media2;

import java.util.List;

/**
 * Removes the given tag fields, and the picture as well when removePicture is true.
 */
public interface TagFieldDeleter {
    void deleteTagFields(List fields, boolean removePicture);
}
