/*
 * Wraps one target object and acts as five callbacks, casting it per method. Its main job is the
 * PayPal order: create reads the currency from app settings and the price and description from the
 * selected plan, puts them in one purchase unit, and submits a capture order with a pay-now
 * action. The other methods log a genre-loading error, forward cues or mute changes, or call a
 * Criteo helper.
 */
package app.callbacks;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.mobilefuse.sdk.MuteChangedListener;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.quareto.ui.payment.PaymentPaypal;
import com.quareto.ui.viewmodels.StreamingGenresViewModel;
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

import logging.Logger2;
import app.tasks.ResultCallback;

// This class contains multiple implementations for similar interface signatures:
// ResultCallback, com.criteo.publisher.s_2.a_2, ListenerSet.Event, MuteChangedListener, CreateOrder
public final class PaymentOrderCreator implements ResultCallback,
        com.criteo.publisher.s_2.a_2, ListenerSet.Event, MuteChangedListener, CreateOrder {

    /**
     * Cast per method to a Criteo s_2, StreamingGenresViewModel, PaymentPaypal, CueGroup or
     * VastAdRenderer.
     */
    public final Object target;

    public PaymentOrderCreator(Object target) {
        this.target = target;
    }

    @Override
    public Object a_6() {
        // s_2.a_2
        return com.criteo.publisher.s_2.g((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object obj) {
        // ResultCallback
        Throwable throwable = (Throwable) obj;
        StreamingGenresViewModel vm = (StreamingGenresViewModel) target;
        // This only dereferences the view model; only the error message is logged.
        vm.getClass();
        Object[] args = {throwable.getMessage()};
        Logger2.logger.e("In onError()%s", args);
    }

    @Override
    public void create(CreateOrderActions actions) {
        // CreateOrder
        int defaultCode = PaymentPaypal.DEFAULT_CODE;
        PaymentPaypal paypal = (PaymentPaypal) target;
        paypal.getClass();
        ArrayList<PurchaseUnit> units = new ArrayList<>();
        // CurrencyCode.valueOf needs the settings string to match an enum constant name exactly,
        // for example USD; any other value throws IllegalArgumentException.
        Amount amount = new Amount.Builder()
                .currencyCode(CurrencyCode.valueOf(paypal.settings.getSettings().getCurrency()))
                .value(paypal.plan.getPrice())
                .build();
        PurchaseUnit unit = new PurchaseUnit.Builder()
                .amount(amount)
                .description(paypal.plan.getDescription())
                .build();
        units.add(unit);
        // The order uses the CAPTURE intent and PAY_NOW, and its list holds only the single unit
        // built above.
        OrderRequest request = new OrderRequest(
                OrderIntent.CAPTURE,
                new AppContext.Builder().userAction(UserAction.PAY_NOW).build(),
                units);
        // No OnOrderCreated callback is passed, so this method does not see the created order.
        actions.create(request, (CreateOrderActions.OnOrderCreated) null);
    }

    @Override
    public void invoke(Object listener) {
        // Player.Listener
        Player.Listener player = (Player.Listener) listener;
        // ListenerSet calls this once for each listener; target is the CueGroup that every
        // listener receives.
        player.onCues((CueGroup) target);
    }

    @Override
    public void onMutedChanged(boolean isMuted) {
        // MuteChangedListener
        VastAdRenderer renderer = (VastAdRenderer) target;
        VastAdRenderer.c(renderer, isMuted);
    }
}
