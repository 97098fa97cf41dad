/*
 * Starts playback after a player choice in a quality dialog. It carries two indexes: selected
 * picks the QualityOption url from options, while position is passed to the loader unchanged. Type
 * 0, built from a QualitySelectionCallback3 with a Media, calls playMovie. Type 1, built from a
 * QualitySelectionCallback with a CommentListResponse, calls playEpisode. Both then hide the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as the shared MediaDialogCallback type and cast back in onClick to the concrete class
     * that matches type.
     */
    public final MediaDialogPresenter.MediaDialogCallback callback;
    public final Object item;
    public final int position;
    public final Dialog dialog;
    public final ArrayList options;
    /**
     * The index used to look up the url in options; position is never used for that lookup.
     */
    public final int selected;
    public final History history;

    public PlayerOptionClickListener(QualitySelectionCallback3 callback, Media item, int position, History history, ArrayList options, int selected, Dialog dialog) {
        this.type = 0;
        this.callback = callback;
        this.item = item;
        this.position = position;
        this.history = history;
        this.options = options;
        this.selected = selected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Dialog dialog = this.dialog;
        int selected = this.selected;
        ArrayList options = this.options;
        Object item = this.item;
        History history = this.history;
        switch (type) {
            case 0: {
                // Type 0 reaches the loader through outer.loader; type 1 goes through
                // source.loader instead.
                MovieStreamController.StreamLoader streamLoader = ((QualitySelectionCallback3) this.callback).outer.loader;
                String url = ((QualityOption) options.get(selected)).url;
                MovieStreamController.StreamLoader.playMovie(streamLoader, (Media) item, position, history, url);
                dialog.hide();
                return;
            }
            default: {
                MovieStreamController.StreamLoader streamLoader = ((QualitySelectionCallback) this.callback).source.loader;
                String url = ((QualityOption) options.get(selected)).url;
                // The argument order differs from playMovie: here history comes before position.
                MovieStreamController.StreamLoader.playEpisode(streamLoader, (CommentListResponse) item, history, position, url);
                dialog.hide();
                return;
            }
        }
    }

    /**
     * Builds the type 1 listener, whose item is a CommentListResponse and whose default branch
     * calls playEpisode.
     */
    public PlayerOptionClickListener(QualitySelectionCallback callback, CommentListResponse item, History history, int position, ArrayList options, int selected, Dialog dialog) {
        this.type = 1;
        this.callback = callback;
        this.item = item;
        this.history = history;
        this.position = position;
        this.options = options;
        this.selected = selected;
        this.dialog = dialog;
    }
}
