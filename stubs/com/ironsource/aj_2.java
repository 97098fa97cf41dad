// Stand-in for an IronSource SDK internal (minified aj, not served): an ad unit's loader; c(loader,
// error) is its posted step that takes a load failure, the last one kept here.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class aj_2 {
    public IronSourceError lastError;

    public static void c(aj_2 loader, IronSourceError error) {
        loader.lastError = error;
    }
}
