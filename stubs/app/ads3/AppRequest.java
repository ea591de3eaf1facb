// Stands in for the Chartboost SDK class app.ads3.AppRequest, whose copy stays pending under src/pending/java/app/ads3/AppRequest.java.
package app.ads3;

/**
 * An ad request of the fetcher and the callback its result goes to; none is ever made here.
 */
public final class AppRequest {
    public Object callback;
}
