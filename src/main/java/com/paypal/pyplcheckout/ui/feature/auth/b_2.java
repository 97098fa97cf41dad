package com.paypal.pyplcheckout.ui.feature.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.HomeFragment2;

/**
 * A click listener of the home screen's dialogs (R8 parked it in this package). kind 1: the about
 * dialog's website link, which opens the site that the settings name in the browser; nothing
 * happens when the settings name none.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                HomeFragment2 fragment = (HomeFragment2) owner;
                String url = fragment.remoteSettings.getSettings().getWebsiteUrl();
                if (url == null || url.isEmpty()) {
                    return;
                }
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
