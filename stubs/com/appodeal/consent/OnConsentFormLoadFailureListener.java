// Stand-in for Appodeal's consent form load listener (not served): told why the form failed to load.
package com.appodeal.consent;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentManagerError error);
}
