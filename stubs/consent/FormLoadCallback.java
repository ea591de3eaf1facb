package consent;

import signals.PrivacyForm;

/**
 * Stand-in for the User Messaging Platform's OnConsentFormLoadSuccessListener (named
 * consent.FormLoadCallback in this code): told the consent form has loaded.
 */
public interface FormLoadCallback {
    void onConsentFormLoadSuccess(PrivacyForm form);
}
