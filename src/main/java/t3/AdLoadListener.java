/*
 * Serves as the result callback for a slot shown by AdSchedule. On result code -1 it moves to the
 * next slot in the rotation and asks the schedule to show that slot on the same view with the same
 * MREC flag. Any other code drops both the view and rotation references, and so does a callback
 * that arrives after they were cleared, so later results do nothing.
 */
package t3;

import kotlin.collections.CollectionsKt;

import app.ads.AdSlot;

import u3.AdRotation;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener implements app.ads.AdSchedule {

    public final AdSchedule adSchedule;
    public AdRotation rotation;
    public Object ad;
    public final boolean useMrec;

    public AdLoadListener(AdSchedule adSchedule, AdRotation rotation, Object ad, boolean useMrec) {
        this.adSchedule = adSchedule;
        this.rotation = rotation;
        this.ad = ad;
        this.useMrec = useMrec;
    }

    @Override
    public void onResult(int statusCode) {
        Object ad = this.ad;
        AdRotation rotation = this.rotation;
        AdSchedule adSchedule = this.adSchedule;

        if (ad == null || rotation == null) {
            this.ad = null;
            this.rotation = null;
            return;
        }

        switch (statusCode) {
            // Example: index 2 with 3 ads gives 3, which wraps to 0, and the end passed to select
            // is the last index, 2.
            case -1:
                Intrinsics.checkNotNullParameter(adSchedule.adConfig, "adSettings");
                int nextPosition = rotation.index;
                int adCount = rotation.ads.size();
                nextPosition = nextPosition + 1;
                if (nextPosition >= adCount)
                    nextPosition = 0;
                int endPosition = CollectionsKt.getLastIndex(rotation.ads);

                AdSlot adSlot = rotation.select(nextPosition, endPosition);
                if (adSlot != null) {
                    adSchedule.showAd(adSlot, ad, useMrec);
                }

                break;
            default:
                this.ad = null;
                this.rotation = null;
                break;
        }
    }

}
