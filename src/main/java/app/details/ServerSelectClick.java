/*
 * Plays the chosen source in the app's own player. The click passes the selected QualityOption's
 * URL, together with the history entry, the response object and the media, to
 * AnimeDetailsActivity.launchPlayerWithSource on the details activity reached through the
 * StreamResultCallback, and then hides the dialog.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;

import java.util.ArrayList;

import ke.CommentListResponse;
import app.quality.QualityOption;

public final class ServerSelectClick implements View.OnClickListener {
    public final StreamResultCallback animeAdapter;
    public final ArrayList sources;
    public final int index;
    public final History history;
    public final CommentListResponse downloader;
    public final Media media;
    public final Dialog dialog;

    public ServerSelectClick(StreamResultCallback handler, ArrayList sources, int index, History history, CommentListResponse response, Media media, Dialog dialog) {
        this.animeAdapter = handler;
        this.sources = sources;
        this.index = index;
        this.history = history;
        this.downloader = response;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog currentDialog = this.dialog;
        StreamResultCallback handler = this.animeAdapter;
        // index is fixed when the listener is built, so it must still point into sources at click
        // time; an out-of-range index throws before the dialog is hidden.
        AnimeDetailsActivity.launchPlayerWithSource(
                handler.sourceObserver.detailsActivity,
                ((QualityOption) sources.get(index)).url,
                history,
                downloader,
                media
        );
        // The dialog is hidden rather than dismissed, so the Dialog object stays alive.
        currentDialog.hide();
    }

}
