// Stand-in for the PayPal Checkout SDK: the paysheet's native add-card row; b(...) is its click, which records the tapped row.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

public class NativeAddCardViewHolder {

    /** The add-card row last tapped, or null. */
    public CardUiModel.AddCardUiModel.Native clicked;

    public static void b(NativeAddCardViewHolder holder, CardUiModel.AddCardUiModel.Native model, View view) {
        holder.clicked = model;
    }
}
