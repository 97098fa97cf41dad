/*
 * On click, asks its AdController.AdHost to show the options for the stored stream source and
 * index; it holds no other logic.
 */
package app.details;

import android.view.View;

import app.streams.StreamSource;

public final class StreamItemClickListener implements View.OnClickListener {
    public final AdController.AdHost holder;
    public final StreamSource streams;
    public final int index;

    public StreamItemClickListener(AdController.AdHost holder, StreamSource streams, int index) {
        this.holder = holder;
        this.streams = streams;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The holder receives the stream and index fixed at construction, not anything from the
        // clicked view.
        holder.showStreamOptions(streams , index);
    }
}
