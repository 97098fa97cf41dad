// Stand-in for a MobileFuse SDK type (ads, not served): the controller of a full-screen ad's
// content, which tells its listener when the content closes.
package com.mobilefuse.sdk.fullscreen;

public class BaseContentController {

    public interface ContentListener {
        void onContentClosed();
    }

    public static void a(BaseContentController controller, ContentListener listener) {
        listener.onContentClosed();
    }
}
