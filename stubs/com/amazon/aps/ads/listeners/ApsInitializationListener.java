// Stand-in for the Amazon Publisher Services SDK's initialization listener (not served): told the
// outcome of the SDK's start.
package com.amazon.aps.ads.listeners;

import com.amazon.aps.shared.util.ApsResult;

public interface ApsInitializationListener {
    void onInitializationComplete(ApsResult result);
}
