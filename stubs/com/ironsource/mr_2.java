// Stand-in for an IronSource SDK internal (minified mr, not served): an ad's listener, a(error)
// told that the ad failed.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface mr_2 {
    void a(IronSourceError error);
}
