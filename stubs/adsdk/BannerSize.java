package adsdk;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize (named adsdk.BannerSize in this code): a width
 * and height in dp, and whether it is an inline adaptive size.
 */
public final class BannerSize {
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250);
    public static final BannerSize INLINE_ADAPTIVE_BANNER = new BannerSize(0, 0);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean inlineAdaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
