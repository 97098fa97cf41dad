package com.applovin.impl;

import android.content.Intent;

import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.splash.ConfiigurationFirstLaunch;
import com.quareto.ui.splash.SplashActivity;

/**
 * A splash step (app code parked under an SDK package name), run on the splash's scheduler thread.
 * Kind 5, the last step: on the first run it opens the first-launch language screen (once: the
 * run is marked done in the preferences); later runs open sign-in when no session is kept (or the server refuses the kept one) and the
 * settings don't let the user skip it (skipLogin other than 1), else the main screen. The splash then finishes, so back
 * does not return to it.
 */
public final class av_2 implements Runnable {

    /** Set once the first-launch screen has been opened. */
    public static final String PREF_FIRST_LAUNCH_DONE = "first_launch_done";

    public final Object owner;
    public final int kind;

    public av_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                SplashActivity activity = (SplashActivity) owner;
                Class<?> next;
                if (activity.preferences.contains(app.managers.RegisterViewModel.PREF_TOKEN) && tokenRefused(activity)) {
                    // The server refuses the kept session (a deleted account): signed out, as the sign-out leaves it.
                    activity.preferencesEditor.remove(app.managers.RegisterViewModel.PREF_TOKEN)
                            .remove(app.managers.AuthManager.PREF_USER).remove(app.managers.AuthManager.PREF_PROFILE).commit();
                }
                if (!activity.preferences.getBoolean(PREF_FIRST_LAUNCH_DONE, false)) {
                    activity.preferencesEditor.putBoolean(PREF_FIRST_LAUNCH_DONE, true).apply();
                    next = ConfiigurationFirstLaunch.class;
                } else if (activity.remoteConfig.getSettings().getSkipLogin() != 1
                        && !activity.preferences.contains(app.managers.RegisterViewModel.PREF_TOKEN)) {
                    // Signed out, and the settings ask for a sign-in; a kept session goes on to the main screen.
                    next = LoginActivity.class;
                } else {
                    next = BaseActivity.class;
                }
                activity.runOnUiThread(() -> {
                    if (!activity.isFinishing()) {
                        activity.startActivity(new Intent(activity, next));
                        activity.finish();
                    }
                });
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown step kind " + kind);
        }
    }

    /** Whether the server refuses the kept session's token (401); offline or other errors keep it. */
    private static boolean tokenRefused(SplashActivity activity) {
        try {
            app.network.interceptors.ServiceLocator.getApi().getUserProfile().blockingFirst();
            return false;
        } catch (RuntimeException e) {
            return e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 401;
        }
    }
}
