// Stand-in for AdMob mediation's SignalCallbacks: told the signal an adapter collected.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
