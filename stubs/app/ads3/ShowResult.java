package app.ads3;

/**
 * Stand-in for the Chartboost SDK's show tracking event names (named app.ads3.ShowResult in this
 * code); only the one the adapter names. Nothing is tracked.
 */
public enum ShowResult {
    FINISH_FAILURE
}
