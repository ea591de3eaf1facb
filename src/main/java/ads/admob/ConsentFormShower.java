/*
 * Reloads the owner's consent form through loadConsentForm, first reading the consent info's
 * updated flag under its lock and, when set, the stored consent status.
 */
package ads.admob;

import android.content.Context;

import signals.ConsentInfo;

public final class ConsentFormShower {
    public final AdmobMediationAdapter owner;
    public final Context context;

    public ConsentFormShower(
            AdmobMediationAdapter owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    public final void onCheckConsent() {
        AdmobMediationAdapter this$0 = owner;
        Context context = this.context;
        ConsentInfo consentInfo = this$0.consentForm;
        if (consentInfo != null) {
            boolean updated;
            synchronized (consentInfo.lock) {
                updated = consentInfo.updated;
            }
            if (updated) {
                consentInfo.store.preferences.getInt("consent_status", 0);
            }
        }
        // Runs whether or not the owner has consent info.
        this$0.loadConsentForm(context);
    }
}
