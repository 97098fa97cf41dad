/*
 * Plays one chosen quality of an episode in the activity's player when clicked. It takes the
 * QualityOption at the stored position and passes its URL to SerieDetailsActivity.playStream,
 * together with the stored history, comment response and media. It then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.quality.QualityOption;
import ke.CommentListResponse;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

public final class PlayEpisodeClickListener implements View.OnClickListener {

    public final QualityListCallback owner;
    public final ArrayList sources;
    public final int position;
    public final History history;
    public final CommentListResponse result;
    public final Media media;
    public final Dialog dialog;

    public PlayEpisodeClickListener(QualityListCallback callback, ArrayList list, int p, History history, CommentListResponse response, Media m, Dialog dialog) {
        this.owner = callback;
        this.sources = list;
        this.position = p;
        this.history = history;
        this.result = response;
        this.media = m;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        // The activity is reached through the callback's owner chain.
        final SerieDetailsActivity activity = owner.owner.activity;
        ArrayList list = sources;
        // position indexes the quality list, and a value outside it throws
        // IndexOutOfBoundsException.
        QualityOption option = (QualityOption) list.get(position);
        SerieDetailsActivity.playStream(activity, option.url, history, result, media);
        dialog.hide();
    }


}
