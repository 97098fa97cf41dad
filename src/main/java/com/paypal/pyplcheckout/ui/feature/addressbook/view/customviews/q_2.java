package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.lifecycle.Observer;

import com.quareto.ui.streaming.StreamingDataObserver;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 4: the home screen's
 * token refresh (a Resource of the new Login), saved in place of the stored token. kind 5: the edit-profile
 * screen's result of a name and email update (a Resource), handled as the update with a new
 * password is (StreamingDataObserver kind 5: on success back to the settings, else the form again).
 */
public final class q_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public q_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 4: {
                // The home screen's token refresh: a new token replaces the stored one.
                @SuppressWarnings("unchecked")
                resource.Resource<com.quareto.data.model.auth.Login> result = (resource.Resource<com.quareto.data.model.auth.Login>) value;
                if (result.status == resource.Resource.Status.SUCCESS && result.data != null) {
                    new app.home.TokenSaveRunnable((app.home.HomeFragment2) owner, new app.model.DialogInfo(result.data)).run();
                }
                return;
            }
            case 5:
                new StreamingDataObserver(owner, 5).onChanged(value);
                return;
            default:
                throw new IllegalArgumentException("q_2 kind " + kind);
        }
    }
}
