// Stand-in for the MobileFuse SDK: a VAST ad renderer; c sets its muted state (minified name).
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public static void c(VastAdRenderer renderer, boolean muted) {
        renderer.muted = muted;
    }
}
