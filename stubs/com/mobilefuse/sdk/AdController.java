// Stand-in for a MobileFuse SDK type (ads, not served): the bridge a full-screen ad calls when it
// closes.
package com.mobilefuse.sdk;

public final class AdController {

    public interface FullscreenAdBridge {
        void onAdClosed();
    }
}
