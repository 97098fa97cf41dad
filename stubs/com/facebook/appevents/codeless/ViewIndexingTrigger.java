// Stand-in for the Facebook SDK's ViewIndexingTrigger (not served): OnShakeListener is told of a
// shake of the device.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
