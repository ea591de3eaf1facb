package adsdk;

import request.RequestBuilder;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (named adsdk.AdRequest$Builder in the
 * banner code).
 */
public class AdRequest$Builder extends RequestBuilder {
}
