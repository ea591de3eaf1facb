package jc;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (named jc.AdRequest$Builder in this
 * code): a request with default settings.
 */
public class AdRequest$Builder {
}
