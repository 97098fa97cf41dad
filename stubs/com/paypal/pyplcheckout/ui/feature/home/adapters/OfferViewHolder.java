// Stand-in for the PayPal Checkout SDK: the paysheet's offer row; b(...) is its click, which records the tapped offer.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

public class OfferViewHolder {

    /** The offer row last tapped, or null. */
    public CardUiModel.OfferCardUiModel clicked;

    public static void b(OfferViewHolder holder, CardUiModel.OfferCardUiModel model, View view) {
        holder.clicked = model;
    }
}
