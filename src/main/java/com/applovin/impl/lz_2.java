package com.applovin.impl;

import api.ApiService;

import app.managers.AuthManager;

import com.quareto.data.model.auth.UserAuthInfo;

import presenter.MediaDialogPresenter;

/**
 * The app's account checks (app code parked under an SDK package name).
 * c(authManager) is the premium check: 1 when the signed-in user has a plan (premium 1 in the user
 * info from the server), else 0, also when nobody is signed in.
 * f(settings, presenter) hands the settings' resolver key to a stream-link presenter and returns it.
 */
public final class lz_2 {

    private lz_2() {
    }

    public static int c(AuthManager authManager) {
        UserAuthInfo user = authManager == null ? null : authManager.getUserInfo();
        Integer premium = user == null ? null : user.getPremium();
        return premium != null && premium == 1 ? 1 : 0;
    }

    public static String f(ApiService settings, MediaDialogPresenter presenter) {
        String key = settings.getSettings().getMediaConfig();
        presenter.key = key;
        return key;
    }
}
