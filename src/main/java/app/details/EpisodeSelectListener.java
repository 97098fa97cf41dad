/*
 * On click, the listener takes the QualityOption at index in the episode list and passes its URL,
 * with the stored history, comments and media, to AnimeDetailsActivity.launchPlayerWithSource on
 * the activity reached through the StreamResultCallback owner. It then hides the dialog.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;

public final class EpisodeSelectListener implements View.OnClickListener {
    public final StreamResultCallback owner;
    /**
     * Must hold QualityOption entries; the cast happens only at click time, and the index must be
     * within the list.
     */
    public final ArrayList episodes;
    public final int index;
    public final CommentListResponse comments;
    public final History history;
    public final Media media;
    public final Dialog dialog;


    public EpisodeSelectListener(StreamResultCallback owner, ArrayList episodes, int index, History history, CommentListResponse comments, Media media, Dialog dialog) {
        this.owner      = owner;
        this.episodes   = episodes;
        this.index      = index;
        this.history    = history;
        this.comments   = comments;
        this.media      = media;
        this.dialog     = dialog;
    }

    @Override
    public void onClick(View v) {
        AnimeDetailsActivity.launchPlayerWithSource(owner.callback.activity , ((QualityOption)episodes.get(index)).url , history , comments , media);
        // The dialog is hidden, not dismissed.
        dialog.hide();
    }
}
