// Stand-in for the Stripe SDK's CardMultilineWidget (not served), with the minified fields its
// CVC listener reads: c the card number field, g the CVC field, h the field after it, d the CVC
// layout, b whether focus moves on, y/w the error-icon flags, brand the current brand.
package com.stripe.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import el.a_2;

public class CardMultilineWidget extends LinearLayout {

    /** The card number field: the brand typed and the one implied for CBC cards. */
    public static class CardNumber {
        public a_2 cardBrand = a_2.Unknown;
        public a_2 implicitCardBrandForCbc = a_2.Unknown;
    }

    /** The CVC field's layout. */
    public static class CvcLayout {
        public boolean shouldShowErrorIcon;
    }

    public final CardNumber c = new CardNumber();
    public final StripeEditText g;
    public final View h;
    public final CvcLayout d = new CvcLayout();
    public boolean b = true;
    public boolean y;
    public boolean w;
    public a_2 brand = a_2.Unknown;
    public int completions;

    public CardMultilineWidget(Context context, android.util.AttributeSet attrs) {
        this(context);
    }

    public CardMultilineWidget(Context context) {
        super(context);
        g = new StripeEditText(context);
        h = new StripeEditText(context);
        addView(g);
        addView(h);
    }


    /** The CVC is complete. */
    public void b() {
        completions++;
    }
}
