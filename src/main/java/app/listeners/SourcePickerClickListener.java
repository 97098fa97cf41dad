/*
 * Starts episode playback through the stream loader of the host's callback and then hides its
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import app.quality.QualityOption;
import ke.CommentListResponse;

import java.util.ArrayList;

/**
 * Opens the source picker for the stored response and position, always with the first quality's
 * url. options must not be empty.
 */
public final class SourcePickerClickListener implements View.OnClickListener {
    public final CastQualityCallback host;
    public final CommentListResponse response;
    public final History history;
    public final int position;
    public final ArrayList options;
    public final Dialog dialog;

    public SourcePickerClickListener(CastQualityCallback host, CommentListResponse response, History history,
            int position, ArrayList options, Dialog dialog) {
        this.host = host;
        this.response = response;
        this.history = history;
        this.position = position;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The response, history and position are passed unchanged to StreamLoader.playEpisode;
        // only the label is read from options here.
        MovieStreamController.StreamLoader loader = host.callback.loader;
        String label = ((QualityOption) options.get(0)).url;
        MovieStreamController.StreamLoader.playEpisode(loader, this.response, history, position, label);
        // The dialog is hidden, not dismissed, once playEpisode returns.
        dialog.hide();
    }
}
