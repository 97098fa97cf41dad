// Stand-in for the PayPal Checkout SDK's DialogMaker (not served): its positive-click listener and
// its retry button (o).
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

    /** The view whose click last asked the dialog to retry. */
    public android.view.View retriedBy;

    /** The dialog's retry button (minified o): the status text gives way to the progress bar while it retries. */
    public static void o(DialogMaker dialogMaker, android.widget.TextView status, android.widget.ProgressBar progress, android.view.View view) {
        status.setVisibility(android.view.View.GONE);
        progress.setVisibility(android.view.View.VISIBLE);
        dialogMaker.retriedBy = view;
    }
}
