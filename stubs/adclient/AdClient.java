package adclient;

import combine.Combiner;

/**
 * Stand-in for the Google Mobile Ads SDK's ad view client (named adclient.AdClient in this code):
 * its response combiner and its remote ad manager, of which there is none.
 */
public final class AdClient {
    public final Combiner combiner = new Combiner();
    public RemoteAdManager remoteManager;
}
