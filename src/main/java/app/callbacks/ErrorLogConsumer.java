/*
 * Holds an owner plus an `index` used by `accept` to choose between logging an error for a
 * settings view model (index 0) and submitting a list to a file manager adapter (any other index).
 * The PayPal capture callback treats the owner as the payment screen: it logs the capture result
 * and submits the purchased plan, observing the returned LiveData with the screen as lifecycle
 * owner. The ad callback forwards to a static method on the owner's class.
 */
package app.callbacks;

import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerListAdapter;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.viewmodels.SettingsViewModel;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;

import handlers.ErrorConsumer;

import java.util.List;

import logging.Logger2;

import reactive.ValueConsumer;

public final class ErrorLogConsumer implements ValueConsumer, com.criteo.publisher.s_2.a_2, ErrorConsumer, OnCaptureComplete {
    public final int index;
    public final Object owner;

    public ErrorLogConsumer(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.owner;
                // Only the throwable's message is logged; a null message prints as "null".
                Throwable th = (Throwable) obj;
                settingsViewModel.getClass();
                Logger2.logger.e("In onError()%s", th.getMessage());
                return;
            default:
                ((FileManagerListAdapter) this.owner).submitItems((List) obj);
                return;
        }
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.A1((com.criteo.publisher.s_2) this.owner);
    }

    @Override // com.paypal.checkout.order.OnCaptureComplete
    public final void onCaptureComplete(CaptureOrderResult captureOrderResult) {
        int i = Payment.DEFAULT_CODE;
        Payment payment = (Payment) this.owner;
        payment.getClass();
        Logger2.logger.e("CaptureOrderResult: %s", captureOrderResult);
        // The plan id is sent as a string along with "1", the plan name and the price; the
        // observer is tied to the payment screen, so it stops receiving updates when that screen
        // is destroyed.
        payment.viewModel.submitPayment(String.valueOf(payment.plan.getPlanId()), "1", payment.plan.getName(), payment.plan.getPlanPrice()).observe(payment, new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.p_2(payment, 6));
    }
}
