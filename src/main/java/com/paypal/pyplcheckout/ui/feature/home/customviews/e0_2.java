package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import app.home.HomeFragment2;

import com.quareto.data.model.auth.UserAuthInfo;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 2: the home screen's
 * (HomeFragment2) answer about the user's PayPal subscription, shown in its drawer.
 */
public final class e0_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public e0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                ((HomeFragment2) owner).showSubscriptionStatus((UserAuthInfo) value);
                return;
            default:
                throw new IllegalArgumentException("e0_2 kind " + kind);
        }
    }
}
