package app.ads3;

/**
 * Stand-in for the Chartboost SDK's miscellaneous tracking event names (named app.ads3.ErrorCode in
 * this code); only the one the adapter names.
 */
public enum ErrorCode {
    PERSISTENCE_ERROR
}
