// Stand-in for the PayPal Checkout SDK's DialogMaker (not served): only its positive-click listener.
package com.paypal.pyplcheckout.ui.utils;

public class DialogMaker {
    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialogMaker);
    }

    /** The view whose click dismissed the dialog, once clicked. */
    public android.view.View dismissedBy;

    /** A click on the dialog's button: the dialog closes. */
    public static void p(DialogMaker dialogMaker, android.view.View view) {
        dialogMaker.dismissedBy = view;
    }
}
