// Stand-in for an IronSource SDK internal (minified ur, not served): b(listener, error) is the step
// the SDK posts to tell an ad's listener (mr_2) that the ad failed.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ur_2 {
    private ur_2() {
    }

    public static void b(mr_2 listener, IronSourceError error) {
        listener.a(error);
    }
}
