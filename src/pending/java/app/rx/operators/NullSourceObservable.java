/*
 * An ApiException holding the response; SafeObserver raises it for responses that are not
 * successful.
 */
package app.rx.operators;

import http.ApiException;
import http.ApiResponse;

public final class NullSourceObservable extends ApiException {
    protected NullSourceObservable(ApiResponse response) {
        super(response);
    }
}
