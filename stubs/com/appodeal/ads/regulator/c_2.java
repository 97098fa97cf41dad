// Stand-in for Appodeal's consent regulator (com.appodeal.ads.regulator, minified c; not served):
// it keeps whether the consent form was dismissed and the error it closed with.
package com.appodeal.ads.regulator;

import com.appodeal.consent.ConsentManagerError;

public class c_2 {

    public boolean formDismissed;
    public ConsentManagerError lastError;
}
