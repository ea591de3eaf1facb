package bannermodel;

/**
 * What a banner shows: a picture or a video.
 */
public enum BannerMediaType {
    /**
     * BannerAdapter picks each page's view factory by this value.
     */
    IMAGE,
    VIDEO
}
