// Stand-in for Appodeal's consent manager (not served): a form that failed to load closes at once,
// telling its dismiss listener why.
package com.appodeal.consent;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static void a(OnConsentFormDismissedListener listener, ConsentManagerError error) {
        listener.onConsentFormDismissed(error);
    }
}
