/*
 * Listens to interstitial events for one InterstitialAdapter. It logs failed responses, and when
 * an ad completes it calls the adapter's destroy(), which asks for the next ad to be cached. The
 * other callbacks do nothing.
 */
package chartboost.adapter;

import com.google.android.gms.internal.measurement.q3_2;

import app.callbacks.ExtendedCallbackListener;
import app.events.AdEvent;
import app.events.AndroidComponent;
import app.events.Refresher;
import app.tasks.FetchTopicsContinuation;

public final class InterstitialListener implements ExtendedCallbackListener {
  public final InterstitialAdapter adapter;

  public InterstitialListener(InterstitialAdapter ad) {
    adapter = ad;
  }
  @Override
  public final void onSuccess(AdEvent event) {

  }

  @Override
  public final void onFailure(Refresher error) {

  }

  @Override
  public final void onCancel(FetchTopicsContinuation fetchTopicsContinuation) {

  }

  @Override
  public final void onProgress(FetchTopicsContinuation fetchTopicsContinuation) {

  }

  @Override
  public final void onResponse(q3_2 request, Refresher topicItem) {
    // Only a non-null Refresher is treated as a failure and logged; a null one is ignored.
    if (topicItem != null) {
      com.bumptech.glide.e_2.p("Chartboost interstitial failed " + topicItem);
    }
  }

  @Override
  public final void onComplete(AndroidComponent adTrackingResponse) {
    adapter.destroy();
  }
}
