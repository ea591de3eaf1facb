package adclient;

/**
 * Stand-in for the Google Mobile Ads SDK's response info (named adclient.ResponseDetails in this
 * code).
 */
public final class ResponseDetails {
}
