package content;

/**
 * Stand-in for the Google Mobile Ads SDK's shared client state (named content.SharedState in this
 * code); only its type is named here.
 */
public final class SharedState {
}
