// Stand-in for Google Cast's cast state listener (a device is not rebuilt): told the cast state
// (CastState) each time it changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int state);
}
