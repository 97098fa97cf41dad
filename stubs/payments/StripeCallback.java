// Stand-in for the Stripe Android SDK's result callback (ApiResultCallback) under the name the
// app's payment screens use: onResult gets the model, onError the failure.
package payments;

import com.stripe.android.core.exception.StripeException;
import com.stripe.android.core.model.StripeModel;

public interface StripeCallback {
    void onError(StripeException e);

    void onResult(StripeModel model);
}
