package com.criteo.publisher;

import com.quareto.ui.payment.Payment;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.OrderRequest;
import com.paypal.checkout.order.PurchaseUnit;

import java.util.ArrayList;

/**
 * The payment screen's PayPal order (R8 parked it in this package): one purchase unit priced and
 * described by the chosen plan, in the settings' currency, captured with the PAY_NOW action.
 */
public final class u0_2 implements CreateOrder {
    public final Payment payment;

    public u0_2(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void create(CreateOrderActions actions) {
        ArrayList<PurchaseUnit> units = new ArrayList<>();
        // CurrencyCode.valueOf needs the exact constant name, e.g. "USD".
        Amount amount = new Amount.Builder()
                .currencyCode(CurrencyCode.valueOf(payment.settings.getSettings().getCurrency()))
                .value(payment.plan.getPrice())
                .build();
        units.add(new PurchaseUnit.Builder()
                .amount(amount)
                .description(payment.plan.getDescription())
                .build());
        OrderRequest request = new OrderRequest(
                OrderIntent.CAPTURE,
                new AppContext.Builder().userAction(UserAction.PAY_NOW).build(),
                units);
        actions.create(request, (CreateOrderActions.OnOrderCreated) null);
    }
}
