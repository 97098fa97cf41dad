package com.paypal.pyplcheckout.ui.feature.useragreement.view;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.p_2;

/**
 * An observer of the app's own payment screen (R8 parked it in this package); the value is a
 * Resource. kind 2: the server's answer to a Stripe payment, handled as p_2 kind 6 handles the
 * PayPal one (on success the app starts again from the splash so that the user's plan is read
 * anew from the server).
 */
public final class a_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                new p_2(owner, 6).onChanged(value);
                return;
            default:
                throw new IllegalStateException("Unknown observer kind " + kind);
        }
    }
}
