package images;

/**
 * image.ImageSource under the name the song preview uses.
 */
public class ImageSource extends image.ImageSource {

    public ImageSource(Object source) {
        // The signature is the same as the parent's; only the class name differs.
        super(source);
    }
}
