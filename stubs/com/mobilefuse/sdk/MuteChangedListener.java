// Stand-in for the MobileFuse SDK: told when an ad player is muted or unmuted.
package com.mobilefuse.sdk;

public interface MuteChangedListener {
    void onMutedChanged(boolean muted);
}
