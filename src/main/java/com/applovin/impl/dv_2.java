package com.applovin.impl;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;
import com.quareto.R;
import com.quareto.ui.payment.PaymentPaypal;
import com.quareto.ui.splash.SplashActivity;

import io.sentry.b2_2;
import io.sentry.i0_2;
import io.sentry.z1_2;

import java.util.UUID;

import logging.Logger2;
import resource.Resource;

/**
 * The PayPal screen's approval step (R8 parked it in this package). Once the buyer approves, the
 * order is captured; a captured order is recorded on the server for the chosen plan, and when the
 * server has recorded it the app starts again from the splash so that the plan is read anew.
 * Its Sentry kind (owner a scope, com.adjust.sdk.e_2) starts a new trace: the scope gets a new
 * propagation context.
 */
public final class dv_2 implements OnApprove, OnCaptureComplete, Observer<Object>, b2_2.a_2 {
    public final Object owner;

    public dv_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onApprove(Approval approval) {
        approval.getOrderActions().capture(this);
    }

    @Override
    public void onCaptureComplete(CaptureOrderResult result) {
        PaymentPaypal paypal = (PaymentPaypal) owner;
        Logger2.logger.e("CaptureOrderResult: %s", result);
        if (!result.success) {
            Toast.makeText(paypal, R.string.payment_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        paypal.viewModel.submitPayment(paypal.plan.getPlanId(), "1", paypal.plan.getName(), paypal.plan.getPrice())
                .observe(paypal, this);
    }

    @Override
    public void onChanged(Object value) {
        PaymentPaypal paypal = (PaymentPaypal) owner;
        Resource<?> resource = (Resource<?>) value;
        if (resource.status == Resource.Status.SUCCESS) {
            Toast.makeText(paypal, R.string.payment_success, Toast.LENGTH_SHORT).show();
            paypal.startActivity(new Intent(paypal, SplashActivity.class));
            paypal.finish();
        } else {
            Toast.makeText(paypal, R.string.payment_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(z1_2 propagationContext) {
        ((i0_2) owner).setPropagationContext(new z1_2(UUID.randomUUID().toString().replace("-", "")));
    }
}
