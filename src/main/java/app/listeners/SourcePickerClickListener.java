package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import quality.QualityOption;
import responses.CommentListResponse;

import java.util.ArrayList;

/**
 * Opens the source picker for the stored response and position, always with the first quality
 * label. options must not be empty.
 */
public final class SourcePickerClickListener implements View.OnClickListener {
    public final StreamDialogHost host;
    public final CommentListResponse response;
    public final History history;
    public final int position;
    public final ArrayList options;
    public final Dialog dialog;

    public SourcePickerClickListener(StreamDialogHost host, CommentListResponse response, History history,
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
        MovieStreamController.StreamLoader loader = host.observer.parent;
        String label = ((QualityOption) options.get(0)).label;
        MovieStreamController.StreamLoader.openSourcePicker(loader, this.response, history, position, label);
        // The dialog is hidden, not dismissed, once the picker has been opened.
        dialog.hide();
    }
}
