package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quareto.ui.settings.SettingsActivity;

/**
 * Click handlers of the app (R8 lambdas parked in this package); kind selects the owner. 2: the
 * about dialog's address, which opens the app's website (settings' website_url) in a browser.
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
            case 2: {
                SettingsActivity activity = (SettingsActivity) owner;
                String url = activity.settingsManager.getSettings().getWebsiteUrl();
                if (url != null && !url.isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            default:
                throw new IllegalStateException("No click handler of kind " + kind);
        }
    }
}
