// Stand-in for the MobileFuse SDK: told when its video player enters or leaves full screen.
package com.mobilefuse.videoplayer.controller;

public interface FullscreenChangedListener {
    void onFullscreenChanged(boolean fullscreen);
}
