package primary;

/**
 * Stand-in for the slot in which the Google Mobile Ads SDK's mediation ad holders keep their
 * loaded ad.
 */
public final class AdHolder {
    public Object ad;

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
