// Stand-in for the Amazon Publisher Services SDK's entry point (not served): a reports the outcome
// of the SDK's start to its listener.
package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

public final class Aps {
    private Aps() {
    }

    public static void a(ApsInitializationListener listener, ApsResult result, AdRegistration registration) {
        if (listener != null) {
            listener.onInitializationComplete(result);
        }
    }
}
