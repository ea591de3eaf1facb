package request;

import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request builder base (named request.RequestBuilder in
 * this code): collects the network extras of the request.
 */
public class RequestBuilder {
    public final Bundle extras = new Bundle();

    public RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
