// Stands in for the Chartboost SDK class app.ads3.LazyServices, whose copy stays pending under src/pending/java/app/ads3/LazyServices.java.
package app.ads3;

/**
 * The SDK's services; there is no event tracker.
 */
public final class LazyServices {
    public final Object getTracker() {
        return null;
    }
}
