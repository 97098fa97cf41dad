// Stand-in for Unity Ads' SharedInstances (not served): a(invocation) sends the invocation's
// callback back to the ad's web view through the shared bridge.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
        invocation.callbackSent = true;
    }
}
