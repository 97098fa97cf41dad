/*
 * Positive-button handler: reports POSITIVE_BUTTON_CLICKED to the dialog fragment's event
 * listener, then dismisses the dialog only if dismissOnClick is set.
 */
package app.dialog;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;
    public final boolean dismissOnClick;

    public PositiveClickListener(BaseDialogFragment dialog, boolean dismissOnClick) {
        this.dialog = dialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(View v) {
        // The event goes out before dismissing, while the dialog is still showing.
        dialog.callbacks.listener.onEvent(dialog.createEvent(BaseDialogFragment.EventType.POSITIVE_BUTTON_CLICKED));
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
