/*
 * A click listener for a stream entry in a dialog. Only a status of exactly 1 loads the stream at
 * position through the holder and dismisses the dialog. Any other status shows a toast and leaves
 * the dialog open.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.streams.StreamSource;

public final class StreamAvailabilityListener implements View.OnClickListener {
    public final AdController.AdHost holder;
    public final StreamSource streams;
    public final int position;
    public final Dialog dialog;

    public StreamAvailabilityListener(int position, Dialog dialog, AdController.AdHost holder, StreamSource streams) {
        this.holder = holder;
        this.streams = streams;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (streams.getStatus() != 1) {
            Toast.makeText(holder.outer.context, "Stream is currently not available for this Media", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The stream is loaded before the dialog is dismissed.
            holder.loadStream(streams, position);
            dialog.dismiss();
        }
    }
}
