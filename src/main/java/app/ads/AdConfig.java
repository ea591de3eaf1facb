/*
 * Mutable per-format ad settings, with defaults of a five-minute refresh and five retries; each
 * subclass decides availability through isAvailable().
 */
package app.ads;

public abstract class AdConfig {
    public int weight;
    public boolean paused;
    public boolean disabled;
    public long refreshIntervalMs = 300000L;
    public int retryLimit = 5;
    public boolean preloaded;
    public boolean collapsibleBanner;
    public boolean collapsibleBannerSessionManaged;
    public long collapsibleBannerSessionManagedTimeout;
    public boolean adFeedBigMedia;
    public int adFeedFirstItem;
    public int adFeedRotateNumber;

    public abstract boolean isAvailable();
}
