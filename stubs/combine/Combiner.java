package combine;

import adclient.ResponseDetails;

/**
 * Stand-in for the Google Mobile Ads SDK's response holder of an ad view (named combine.Combiner in
 * this code): keeps the latest response details.
 */
public final class Combiner {
    public ResponseDetails responseDetails;

    public void updateResponse(ResponseDetails details) {
        this.responseDetails = details;
    }
}
