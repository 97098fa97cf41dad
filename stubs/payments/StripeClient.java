// Stand-in for the Stripe Android SDK's client (com.stripe.android.Stripe) under the name the app's
// payment screens use. Nothing is charged: confirming a payment hands the activity back a result
// (request code PAYMENT_REQUEST_CODE, as the SDK's confirmation screen does when it closes) that
// handleResult reports as a payment intent still requiring a payment method (unpaid). A paid
// outcome is only ever made by test code, which gives the screen's callback a succeeded intent.
package payments;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class StripeClient {

    public static final int PAYMENT_REQUEST_CODE = 50000;
    /** Extra of the result intent: the client secret of the confirmed payment intent. */
    public static final String EXTRA_CLIENT_SECRET = "client_secret";

    public final Context context;
    public final String publishableKey;
    public final PaymentController paymentController = new PaymentController();

    public StripeClient(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    /**
     * Confirms a payment of amount for the plan (code) from the activity: the confirmation's
     * result reaches the activity's onActivityResult on the main thread.
     */
    public void confirmPayment(Activity activity, String code, String amount) {
        Intent result = new Intent().putExtra(EXTRA_CLIENT_SECRET, "pi_" + code + "_secret_" + amount);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Tells the callback the outcome of the payment whose result intent is given: unpaid. */
    public void handleResult(Intent data, StripeCallback callback) {
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        String id = clientSecret != null && clientSecret.contains("_secret") ? clientSecret.substring(0, clientSecret.indexOf("_secret")) : clientSecret;
        callback.onResult(new PaymentIntentResult(new PaymentIntent(id, clientSecret, null, null, StripeIntent.Status.RequiresPaymentMethod)));
    }

    public static class PaymentController {
        /** True for the result of a payment confirmation started by Stripe. */
        public boolean isPaymentResult(int requestCode, Intent data) {
            return requestCode == PAYMENT_REQUEST_CODE && data != null;
        }
    }
}
