// Stand-in for the PayPal Checkout SDK's snapping card list (not served): e(view, dialog) records
// the dialog whose positive button was clicked, n and b the card swiped away and the card selected,
// i the card a selection completed on.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public class PayPalSnappingRecyclerView {
    public DialogMaker confirmedDialog;

    public static void e(PayPalSnappingRecyclerView view, DialogMaker dialogMaker) {
        view.confirmedDialog = dialogMaker;
    }

    /** The position of the card last swiped away (-1: none). */
    public int dismissedPosition = -1;

    public static void n(PayPalSnappingRecyclerView view, android.view.View card, int position) {
        view.dismissedPosition = position;
    }

    /** The position of the card last snapped into the centre (-1: none). */
    public int selectedPosition = -1;

    public static void b(PayPalSnappingRecyclerView view, android.view.View card, int position) {
        view.selectedPosition = position;
    }

    /** The card whose selection last completed (null: none). */
    public CardUiModel completedCard;

    public static void i(PayPalSnappingRecyclerView view, android.content.Context context, CardUiModel card) {
        view.completedCard = card;
    }
}
