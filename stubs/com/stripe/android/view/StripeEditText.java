// Stand-in for the Stripe SDK's StripeEditText (not served): an EditText with an error flag; a_2
// is its after-text-changed listener.
package com.stripe.android.view;

import android.content.Context;
import android.widget.EditText;

public class StripeEditText extends EditText {

    /** Called with the field's text after it changed. */
    public interface a_2 {
        void b(String text);
    }

    public boolean shouldShowError;

    public StripeEditText(Context context) {
        super(context);
    }

    public String getFieldText() {
        return getText().toString();
    }
}
