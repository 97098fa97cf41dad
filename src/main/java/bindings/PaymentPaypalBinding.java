/*
 * Looks up the close button and the PayPal container by id from an already inflated root, once, at
 * construction; bind(root) only forwards to the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.paypal.checkout.paymentbutton.PaymentButtonContainer;
import com.quareto.R;

/**
 * Binding of payment_paypal.xml, written by hand: the close button and the PayPal button.
 */
public class PaymentPaypalBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final PaymentButtonContainer paypalButton;

    public static PaymentPaypalBinding bind(View root) {
        return new PaymentPaypalBinding(root);
    }

    public PaymentPaypalBinding(View root) {
        super(root);
        // An id missing from the root gives a null field instead of an error.
        closeButton = root.findViewById(R.id.close_button);
        paypalButton = root.findViewById(R.id.paypal_button);
    }
}
