// Stand-in for the MobileFuse SDK: a VAST ad renderer; c sets its muted state, g its full-screen state (minified names).
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    private boolean muted;
    private boolean fullscreen;

    public boolean isMuted() {
        return muted;
    }

    public static void c(VastAdRenderer renderer, boolean muted) {
        renderer.muted = muted;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public static void g(VastAdRenderer renderer, boolean fullscreen) {
        renderer.fullscreen = fullscreen;
    }
}
