package jc;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (named jc.AdRequest in this code): built from
 * its builder, carries nothing.
 */
public final class AdRequest {
    public AdRequest(AdRequest$Builder builder) {
    }
}
