package com.paypal.pyplcheckout.ui.feature.useragreement.view;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quareto.R;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.splash.SplashActivity;

import resource.Resource;

/**
 * An observer of the app's own payment screen (R8 parked it in this package); the value is a
 * Resource. kind 2: the server's answer to a Stripe payment; on success the app starts again
 * from the splash so that the user's plan is read anew from the server.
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
        Resource<?> resource = (Resource<?>) value;
        switch (kind) {
            case 2: {
                Payment payment = (Payment) owner;
                if (resource.status == Resource.Status.SUCCESS) {
                    Toast.makeText(payment, R.string.payment_success, Toast.LENGTH_SHORT).show();
                    payment.startActivity(new Intent(payment, SplashActivity.class));
                    payment.finish();
                } else {
                    Toast.makeText(payment, R.string.payment_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown observer kind " + kind);
        }
    }
}
