// Stand-in for AdMob's Unity mediation adapter: a Unity token is handed to AdMob as the signal.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public final class UnityMediationAdapter {
    private UnityMediationAdapter() {
    }

    public static void a(SignalCallbacks callbacks, String token) {
        callbacks.onSuccess(token);
    }
}
