package com.paypal.pyplcheckout.ui.feature.home.fragments;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quareto.R;
import com.quareto.ui.payment.PaymentStripe;
import com.quareto.ui.splash.SplashActivity;

import resource.Resource;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 3: the server's answer
 * to a card payment of the Stripe screen: once recorded the app starts again from the splash, so
 * that the plan is read anew; a refused payment is told and the screen stays.
 */
public final class b_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                PaymentStripe stripe = (PaymentStripe) owner;
                if (((Resource<?>) value).status == Resource.Status.SUCCESS) {
                    Toast.makeText(stripe, R.string.payment_success, Toast.LENGTH_SHORT).show();
                    stripe.startActivity(new Intent(stripe, SplashActivity.class));
                    stripe.finish();
                } else {
                    Toast.makeText(stripe, R.string.payment_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("b_2 kind " + kind);
        }
    }
}
