package bannermodel;

import android.webkit.MimeTypeMap;

/**
 * One page of a banner: the url of its picture or video. displayMode 1 fits the media into the
 * page, any other value fills the page (cropping); cornerRadius is in pixels.
 */
public final class BannerItem {
    public final String url;
    public final BannerMediaType mediaType;
    public int displayMode;
    public int cornerRadius;

    /**
     * A url whose extension has a video mime type is a video banner, anything else a picture.
     */
    public BannerItem(String url) {
        this.url = url;
        // A url with no known extension gets no mime type and so becomes IMAGE.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // The extension is lower-cased because MimeTypeMap matches lower-case extensions, so
        // ".MP4" is still a video.
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        this.mediaType = mimeType != null && mimeType.startsWith("video/") ? BannerMediaType.VIDEO : BannerMediaType.IMAGE;
    }
}
