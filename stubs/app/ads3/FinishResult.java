package app.ads3;

/**
 * Stand-in for the Chartboost SDK's cache tracking event names (named app.ads3.FinishResult in this
 * code); only the one the adapter names. Nothing is tracked.
 */
public enum FinishResult {
    FINISH_FAILURE
}
