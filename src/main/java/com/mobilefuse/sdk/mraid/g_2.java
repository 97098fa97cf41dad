package com.mobilefuse.sdk.mraid;

import app.misc.AppUtils;

import com.quareto.ui.splash.SplashActivity;

/**
 * A splash step (app code parked under an SDK package name), run on the splash's scheduler thread.
 * Kind 4, the first step: when the device is online it loads the settings from the backend; once
 * they are in it goes on with SplashActivity.navigateOnLaunch on the main thread. When the backend
 * can't be reached the splash shows its offline message and retry button (connected false) and
 * stops here. Without a network, navigateOnLaunch takes its offline branch at once.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                SplashActivity activity = (SplashActivity) owner;
                if (activity.isFinishing()) {
                    return;
                }
                if (!AppUtils.isConnected(activity.getApplicationContext())) {
                    activity.runOnUiThread(() -> SplashActivity.navigateOnLaunch(activity));
                    return;
                }
                boolean loaded = activity.splashViewModel.loadSettings();
                activity.runOnUiThread(() -> {
                    activity.splashViewModel.connected.set(loaded);
                    if (loaded && !activity.isFinishing()) {
                        SplashActivity.navigateOnLaunch(activity);
                    }
                });
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown step kind " + kind);
        }
    }
}
