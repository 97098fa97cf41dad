/*
 * Confirms a stream choice from a dialog button: the click passes the source, label and link to
 * AdController.onQualitySelected, then dismisses the dialog. Because the selection comes first,
 * the dialog stays open if that call throws.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import app.streams.StreamLink;
import app.streams.StreamSource;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AdController handler;
    public final StreamSource item;
    public final String label;
    public final StreamLink option;
    public final Dialog dialog;

    public ConfirmClickListener(AdController handler, StreamSource item, String label, StreamLink option, Dialog dialog) {
        this.handler = handler;
        this.item = item;
        this.label = label;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        handler.onQualitySelected(item, label, option);
        dialog.dismiss();
    }
}
