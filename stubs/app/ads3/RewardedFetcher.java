package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Chartboost SDK's ad fetcher (named app.ads3.RewardedFetcher in this code): no
 * fetch ever runs, so there is never a current request to cancel.
 */
public final class RewardedFetcher {
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    public AppRequest currentRequest;

    public final void cancel(AppRequest request) {
    }
}
