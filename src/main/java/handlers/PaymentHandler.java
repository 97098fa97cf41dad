package handlers;

import app.callbacks.ErrorLogConsumer;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.quareto.ui.payment.Payment;

/**
 * The payment screen's PayPal approval: once the buyer approves, the order is captured, and the
 * capture (app.callbacks.ErrorLogConsumer) submits the plan as paid; the server's answer goes to
 * p_2 kind 6.
 */
public final class PaymentHandler implements OnApprove {
    public final Payment payment;

    public PaymentHandler(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onApprove(Approval approval) {
        approval.getOrderActions().capture(new ErrorLogConsumer(payment, 1));
    }
}
