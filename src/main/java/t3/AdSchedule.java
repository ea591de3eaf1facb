/*
 * Shows ad slots on a view. Through AdLoadListener, which calls showAd again, it moves on to the
 * next slot of its own rotation when a show reports code -1.
 */
package t3;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdConfig;
import app.ads.AdSlot;

import u3.AdRotation;

public final class AdSchedule {

    public final AdConfig adConfig;
    public final AdRotation rotation;

    public AdSchedule(AdConfig adConfig) {
        this.adConfig = adConfig;
        this.rotation = new AdRotation();
    }

    public void showAd(AdSlot adSlot, Object view, boolean useMrec) {
        // Nothing happens when the slot or view is null; the args map carries the MREC flag and
        // three collapsible-banner settings from the config.
        if (adSlot != null && view != null) {
            AdLoadListener adLoadListener = new AdLoadListener(this, rotation, view, useMrec);
            Map<String, Object> args = new HashMap<>();
            args.put("use_mrec", useMrec);
            AdConfig adConfig = this.adConfig;
            args.put("collapsible_banner", adConfig.collapsibleBanner);
            args.put("collapsible_banner_session_managed", adConfig.collapsibleBannerSessionManaged);
            args.put("collapsible_banner_session_managed_timeout", adConfig.collapsibleBannerSessionManagedTimeout);
            adSlot.show(view, adLoadListener, args);
        }
    }

}
