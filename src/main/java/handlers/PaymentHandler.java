package handlers;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.p_2;
import com.quareto.ui.payment.Payment;

import logging.Logger2;

/**
 * The payment screen's PayPal approval: once the buyer approves, the order is captured and the
 * plan is submitted as paid right away (as app.callbacks.ErrorLogConsumer does); the server's
 * answer goes to p_2 kind 6.
 */
public final class PaymentHandler implements OnApprove, OnCaptureComplete {
    public final Payment payment;

    public PaymentHandler(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onApprove(Approval approval) {
        approval.getOrderActions().capture(this);
    }

    @Override
    public void onCaptureComplete(CaptureOrderResult captureOrderResult) {
        Logger2.logger.e("CaptureOrderResult: %s", captureOrderResult);
        payment.viewModel.submitPayment(String.valueOf(payment.plan.getPlanId()), "1", payment.plan.getName(), payment.plan.getPlanPrice())
                .observe(payment, new p_2(payment, 6));
    }
}
