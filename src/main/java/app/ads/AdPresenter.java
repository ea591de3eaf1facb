package app.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view that can host ads.
 */
public interface AdPresenter {
    /**
     * The view group that ads are added to.
     */
    ViewGroup getAdContainer();
    Context getViewContext();
    void setup(AdManager adManager);
    void setAdVisible(boolean isVisible);
}
