// Stand-in for Appodeal's consent regulator callbacks (com.appodeal.ads.regulator, minified g; not
// served): a(regulator, error) records that the consent form was dismissed.
package com.appodeal.ads.regulator;

import com.appodeal.consent.ConsentManagerError;

public final class g_2 {

    private g_2() {
    }

    public static void a(c_2 regulator, ConsentManagerError error) {
        regulator.formDismissed = true;
        regulator.lastError = error;
    }
}
