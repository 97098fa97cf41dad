package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import com.mobilefuse.sdk.mraid.g_2;
import com.quareto.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

/**
 * A click listener of the splash (app code parked under an SDK package name). Kind 1 is the retry
 * button shown while the backend can't be reached: it runs the first splash step (loading the
 * settings) again after the splash delay, hiding
 * the offline message meanwhile.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                SplashActivity activity = (SplashActivity) owner;
                activity.splashViewModel.connected.set(true);
                activity.scheduler.schedule(new g_2(activity, 4), activity.splashDelay, TimeUnit.MILLISECONDS);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}
