// Stand-in for the Stripe Android SDK's client (com.stripe.android.Stripe) under the name the app's
// payment screens use. Nothing is charged: a payment result it recognises (request code
// PAYMENT_REQUEST_CODE) comes back as a payment intent with resultStatus, which stays
// RequiresPaymentMethod (unpaid) unless test code sets it.
package payments;

import android.content.Context;
import android.content.Intent;

import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class StripeClient {

    public static final int PAYMENT_REQUEST_CODE = 50000;
    /** Extra of the result intent: the client secret of the confirmed payment intent. */
    public static final String EXTRA_CLIENT_SECRET = "client_secret";

    /** The status that results report; only test code changes it. */
    public static StripeIntent.Status resultStatus = StripeIntent.Status.RequiresPaymentMethod;

    public final Context context;
    public final String publishableKey;
    public final PaymentController paymentController = new PaymentController();

    public StripeClient(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    /** Tells the callback the outcome of the payment whose result intent is given. */
    public void handleResult(Intent data, StripeCallback callback) {
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        String id = clientSecret != null && clientSecret.contains("_secret") ? clientSecret.substring(0, clientSecret.indexOf("_secret")) : clientSecret;
        callback.onResult(new PaymentIntentResult(new PaymentIntent(id, clientSecret, null, null, resultStatus)));
    }

    public static class PaymentController {
        /** True for the result of a payment confirmation started by Stripe. */
        public boolean isPaymentResult(int requestCode, Intent data) {
            return requestCode == PAYMENT_REQUEST_CODE && data != null;
        }
    }
}
