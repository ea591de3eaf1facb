/*
 * Defines the rewarded ad type as a shared singleton, handing its name, endpoint path strings and
 * flags to AdTypeTraits.
 */
package app.ads3;

public final class RewardedRequest extends AdTypeTraits {

    public static final RewardedRequest INSTANCE = new RewardedRequest();
    public static final RewardedRequest TYPE = INSTANCE;

    public RewardedRequest() {
        super("Rewarded", "webview/%s/reward/get", "/reward/show", false, 8);
    }
}
