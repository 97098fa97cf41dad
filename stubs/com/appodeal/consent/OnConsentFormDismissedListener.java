// Stand-in for Appodeal's consent form listener (not served): called when the form closes, with
// the error if it failed (null otherwise).
package com.appodeal.consent;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentManagerError error);
}
