// Stand-in for the PayPal Checkout SDK: the paysheet's card-row models; only the native add-card row
// and the offer row.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public abstract class CardUiModel {

    public static final class OfferCardUiModel extends CardUiModel {
    }

    public abstract static class AddCardUiModel extends CardUiModel {

        public static final class Native extends AddCardUiModel {
        }
    }
}
