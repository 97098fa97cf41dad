/*
 * Receives the Appodeal SDK's initialization-finished callback. Neither mode acts on the list
 * passed in; each branch only reads a static flag, from StreamingetailsActivity for mode 0 and
 * from AdManager.Config for any other mode.
 */
package com.quareto.ui.streaming;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import data.AdManager;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback
{
    public final int mode;
    
    public AppodealInitCallback(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void onInitializationFinished(final List list) {
        switch (this.mode) {
            default: {
                final int flag = AdManager.Config.DEFAULT_FLAG;
                break;
            }
            case 0: {
                final int flag = StreamingetailsActivity.DEFAULT_FLAG;
                break;
            }
        }
    }
}
