// Stand-in for Unity Ads' web view bridge (not served): sends an invocation's callback back to the
// ad's web view.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
