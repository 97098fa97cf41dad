package com.quareto.ui.search;

import androidx.lifecycle.Observer;

import app.home.HomeFragment2;

import com.quareto.data.model.auth.UserAuthInfo;

/**
 * An observer shared by several screens, by kind. kind 4: the home screen's (HomeFragment2) answer
 * about the user's subscription (of a type other than PayPal and Stripe), shown in its drawer.
 */
public final class MultiObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public MultiObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 4:
                ((HomeFragment2) owner).showSubscriptionStatus((UserAuthInfo) value);
                return;
            default:
                throw new IllegalArgumentException("MultiObserver kind " + kind);
        }
    }
}
