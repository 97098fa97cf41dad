/*
 * Passes a picked quality's url to the episode row's listener, together with the row position,
 * then closes the dialog.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamSource;

/**
 * A quality picked in the quality dialog of an in-player episode row (QualitySelectionCallback):
 * the episode plays that quality's stream.
 */
public final class StreamQualityClickListener implements DialogInterface.OnClickListener {
    public final QualitySelectionCallback callback;
    public final StreamSource episode;
    public final ArrayList<QualityOption> qualities;
    public final int position;

    public StreamQualityClickListener(QualitySelectionCallback callback, StreamSource episode,
                                      ArrayList<QualityOption> qualities, int position) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes qualities, so the dialog rows must follow that list's order. The episode's
        // first link is sent with the url, so getLinks() must not be empty.
        callback.listener.playStream(position, qualities.get(which).url, episode, episode.getLinks().get(0));
        dialog.dismiss();
    }
}
