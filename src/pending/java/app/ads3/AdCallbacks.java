/*
 * Declares the hooks an ad's lifecycle reports through, from session start and validation to
 * loading, playback progress, clicks, dismissal and failure; only onValidate returns a value.
 */
package app.ads3;

import ad.error.AdFailureReason;

public interface AdCallbacks {
  void onSessionStart();
  boolean onValidate(Boolean fullscreenFlag, AdDisplayState adState);

  void onAdLoaded(UiState adType);
  void onAdError(UiState adError);
  void onVideoProgress(String adId, Float currentPosition, Float videoDurationMillis);
  void onAdDismissed();
  void onAdClicked(UiState mraid);
  void onRequestFailed(AdFailureReason error, String percent);
}
