package imaging;

/**
 * image.ImageSource under the name the file and folder rows use.
 */
public class ImageSource extends image.ImageSource {

    public ImageSource(Object source) {
        super(source);
    }

    public static ImageSource of(Object source) {
        // A null model gives a null signature, as in image.ImageSource.from, but this returns the
        // subclass.
        if (source == null) {
            return null;
        }
        return new ImageSource(source);
    }
}
