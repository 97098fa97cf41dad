// Stand-in for Unity Ads' web view bridge Invocation (not served): one call of the ad's web view
// into the SDK, whose callback is sent back to the web view once (callbackSent).
package com.unity3d.services.core.webview.bridge;

public class Invocation {
    public boolean callbackSent;
}
