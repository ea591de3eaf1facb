/*
 * Declares what an ad impression view offers: lifecycle hooks, state queries, attaching to a
 * container, binding to a display state and hosting activity, a schedule listener and muting.
 */
package app.ads3;

import android.view.ViewGroup;

import com.chartboost.sdk.view.CBImpressionActivity;

import schedule.AdSchedule;

public interface ImpressionView2 {
    void onDestroy();

    void release();

    void onPause();

    void dismiss();

    void reset();

    boolean isFinished();

    boolean isLoaded();

    boolean isActive();

    void attachToContainer(final ViewGroup p0);

    ViewGroup getContainer();

    boolean isInteractive();

    void bindActivity(final AdDisplayState p0, final CBImpressionActivity p1);

    void hide();

    void onResume();

    void setListener(final AdSchedule p0);

    void finish();

    void prepare();

    void setMuted(final boolean p0);
}
