// Stands in for the Chartboost SDK class app.ads3.DelegatingEventTracker, whose copy stays pending under src/pending/java/app/ads3/DelegatingEventTracker.java.
package app.ads3;

import app.events.ArtistListBinding;

/**
 * The SDK's event tracker with its privacy-standard store; events go nowhere.
 */
public final class DelegatingEventTracker {
    public final ArtistListBinding store;

    public DelegatingEventTracker(ArtistListBinding store) {
        this.store = store;
    }

    public final AdErrorEvent enrichEvent(AdErrorEvent event) {
        return event;
    }
}
