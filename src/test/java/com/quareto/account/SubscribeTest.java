/*
 * Checks plan purchase and coupons against the backend's stored data as the signed-in user, whose
 * record demo() reads back after each step. The payment tests first add a PayPal client id or a
 * Stripe key to the server settings and refresh the settings manager. They then open settings,
 * choose the first plan and a way of paying through choosePlan, and launch the payment screen it
 * starts. A payment the test leaves alone must leave premuim at 0; completing it through the
 * screen's own callbacks must restart the app at the splash with the user premium. The coupon test
 * tries an empty, an unknown and a valid code.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paypal.checkout.approve.Approval;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.ui.payment.PaymentPaypal;
import com.quareto.ui.payment.PaymentStripe;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Subscribing to a plan from the settings: PayPal and card payments (whose stand-ins answer
 * unpaid: only this test's code makes one pass) and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest extends SignedInTest {

    /**
     * Scans the stored users for id 1, the signed-in account; returns null if no user matches, and
     * callers would then fail with a NullPointerException.
     */
    private static JsonObject demo() {
        for (JsonElement u : BackendServer.stored("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == 1) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Chooses the first plan in the settings' plans dialog, then the way of paying at index method. */
    private Intent choosePlan(SettingsActivity settings, int method) {
        // The 200 ms settle lets the plans dialog lay out its list, so getChildAt(0) finds the
        // first row.
        settings.binding.plansButton.performClick();
        AppDriver.settle(200);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        plans.getChildAt(0).performClick();
        AlertDialog methods = (AlertDialog) ShadowDialog.getLatestDialog();
        // The index picks the way of paying; in both payment tests 0 opens the screen of whichever
        // provider was configured.
        shadowOf(methods.getListView()).performItemClick(method);
        // The payment screen's intent, or null if none started within 2 s.
        return AppDriver.nextStarted(2_000);
    }

    @Test
    public void aPaypalPaymentLeftUnpaidKeepsTheUserFreeAndOneMadeToPassMakesThemPremium() throws Exception {
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("paypal_client_id", "sandbox-client"));
        // Makes the app reread the changed settings before the screen opens, so the PayPal option
        // is offered.
        component.settingsManager.refresh();
        SettingsActivity settings = SettingsTest.openSettings(openHome());
        assertEquals("Free", settings.binding.planText.getText().toString());
        assertEquals(View.VISIBLE, settings.binding.subscribeLayout.getVisibility());

        Intent next = choosePlan(settings, 0);
        assertEquals(PaymentPaypal.class.getName(), next.getComponent().getClassName());
        PaymentPaypal paypal = (PaymentPaypal) AppDriver.launch(next);
        AppDriver.settle(500);
        // The checkout started with the plan's order, and nobody approved it.
        assertNotNull(paypal.binding.paypalButton.getLastOrder());
        // Nothing started, the user is still free and no payment row is stored.
        assertNull(AppDriver.nextStarted(300));
        assertEquals(0, demo().get("premuim").getAsInt());
        assertEquals(0, BackendServer.stored("payments").getAsJsonArray().size());

        // This test, as the buyer, approves the order.
        paypal.binding.paypalButton.getOnApprove().onApprove(new Approval("ORDER-TEST-1"));
        assertEquals(SplashActivity.class.getName(), AppDriver.nextStarted(3_000).getComponent().getClassName());
        assertEquals(1, demo().get("premuim").getAsInt());
        assertEquals("paypal", demo().get("type").getAsString());
        assertEquals("Monthly", demo().get("pack_name").getAsString());
        JsonObject payment = BackendServer.stored("payments").getAsJsonArray().get(0).getAsJsonObject();
        // 4.99 is the stored amount of the first plan, Monthly.
        assertEquals("4.99", payment.get("amount").getAsString());

        // The drawer now shows the plan in place of the subscribe button.
        HomeFragment2 home = ProfileTest.homeWithAccount(this, openHome());
        // The drawer header fills its premium text only after loading, so the loop waits up to 5 s
        // for it to be non-empty.
        long end = System.currentTimeMillis() + 5_000;
        while (home.drawerHeaderBinding.premiumText.getText().length() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals(View.VISIBLE, home.drawerHeaderBinding.premiumLayout.getVisibility());
        assertEquals(View.GONE, home.drawerHeaderBinding.subscribeButton.getVisibility());
        assertTrue(home.drawerHeaderBinding.premiumText.getText().toString().startsWith("Premium: Monthly until "));
    }

    @Test
    public void aCardPaymentLeftUnpaidFailsAndOneMadeToSucceedMakesTheUserPremium() throws Exception {
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("stripe_publishable_key", "pk_test_quareto"));
        component.settingsManager.refresh();
        SettingsActivity settings = SettingsTest.openSettings(openHome());
        Intent next = choosePlan(settings, 0);
        assertEquals(PaymentStripe.class.getName(), next.getComponent().getClassName());
        PaymentStripe card = (PaymentStripe) AppDriver.launch(next);
        // With no success reported, the card screen shows the failure toast and leaves the user
        // free.
        card.binding.payButton.performClick();
        AppDriver.settle(300);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, demo().get("premuim").getAsInt());

        // This test makes Stripe report the plan's payment intent as succeeded.
        card.new StripeIntentCallback(card).onResult(new PaymentIntentResult(
                new PaymentIntent("pi_test", "pi_test_secret", 499L, "usd", StripeIntent.Status.Succeeded)));
        assertEquals(SplashActivity.class.getName(), AppDriver.nextStarted(3_000).getComponent().getClassName());
        assertEquals(1, demo().get("premuim").getAsInt());
        assertEquals("stripe", demo().get("type").getAsString());
    }

    @Test
    public void aWrongCouponIsRefusedAndAValidOneGivesItsPlan() throws Exception {
        SettingsActivity settings = SettingsTest.openSettings(openHome());
        settings.binding.couponButton.performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        // An empty code gets the app's prompt string as a toast.
        coupon.findViewById(R.id.bt_getcode).performClick();
        assertEquals(app.getString(R.string.please_enter_a_coupon_code_before_coutinue), ShadowToast.getTextOfLatestToast());

        ((EditText) coupon.findViewById(R.id.et_coupon)).setText("FREEMONEY");
        coupon.findViewById(R.id.bt_getcode).performClick();
        AppDriver.settle(500);
        // The server's message for an unknown code; the dialog stays open so another code can be
        // typed.
        assertEquals("This coupon code is invalid or has expired.", ShadowToast.getTextOfLatestToast());
        assertTrue(coupon.isShowing());
        assertEquals(0, demo().get("premuim").getAsInt());

        ((EditText) coupon.findViewById(R.id.et_coupon)).setText("QUARETO30");
        coupon.findViewById(R.id.bt_getcode).performClick();
        assertEquals(SplashActivity.class.getName(), AppDriver.nextStarted(3_000).getComponent().getClassName());
        assertEquals(1, demo().get("premuim").getAsInt());
        assertEquals("coupon", demo().get("type").getAsString());
        // Redeeming uses the coupon up: uses_left is 0 afterwards.
        assertEquals(0, BackendServer.stored("coupons").getAsJsonArray().get(0).getAsJsonObject().get("uses_left").getAsInt());
    }
}
