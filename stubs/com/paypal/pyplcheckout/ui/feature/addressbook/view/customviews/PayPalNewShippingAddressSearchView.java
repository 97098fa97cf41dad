// Stand-in for the PayPal Checkout SDK: the address search box; keeps the address suggestions it is given.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PayPalNewShippingAddressSearchView extends LinearLayout {
    private final List<Object> suggestions = new ArrayList<>();

    public PayPalNewShippingAddressSearchView(Context context) {
        super(context);
    }

    public PayPalNewShippingAddressSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Object> getSuggestions() {
        return suggestions;
    }

    public static void f(PayPalNewShippingAddressSearchView view, List<?> list) {
        view.suggestions.clear();
        if (list != null) {
            view.suggestions.addAll(list);
        }
    }
}
