package listeners;

/**
 * Stand-in for the optional listener of the Google Mobile Ads SDK's mediation ad holders, told when
 * their ad has loaded.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
