package app.callbacks;

/**
 * Stand-in for the Chartboost SDK's rewarded ad callback (named app.callbacks.RewardCallbackListener
 * in this code): the ad callbacks with the dismiss event; the reward event is not used by the app.
 */
public interface RewardCallbackListener extends ExtendedCallbackListener {
}
