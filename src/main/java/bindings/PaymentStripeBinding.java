package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Binding of payment_stripe.xml, written by hand: the back button, the card form and the pay button.
 */
public class PaymentStripeBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final CardMultilineWidget cardWidget;
    public final Button payButton;

    public static PaymentStripeBinding bind(View root) {
        return new PaymentStripeBinding(root);
    }

    public PaymentStripeBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        cardWidget = root.findViewById(R.id.card_widget);
        payButton = root.findViewById(R.id.pay_button);
    }
}
