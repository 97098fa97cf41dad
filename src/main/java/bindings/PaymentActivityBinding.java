/*
 * Finds the payment screen's close button, back button and PayPal button container once, by id,
 * when the binding is built; bind(root) just calls the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.paypal.checkout.paymentbutton.PaymentButtonContainer;
import com.quareto.R;

/**
 * Binding of payment_activity.xml, written by hand: the close and back buttons and the PayPal
 * button.
 */
public class PaymentActivityBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final ImageView backButton;
    public final PaymentButtonContainer paypalButton;

    public static PaymentActivityBinding bind(View root) {
        return new PaymentActivityBinding(root);
    }

    public PaymentActivityBinding(View root) {
        super(root);
        // A root inflated from a layout without one of these ids leaves that field null.
        closeButton = root.findViewById(R.id.close_button);
        backButton = root.findViewById(R.id.back_button);
        paypalButton = root.findViewById(R.id.paypal_button);
    }
}
