package app.download;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EmbedActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import app.streams.StreamLink;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

/**
 * The link the user picked for the series screen's resume row (StreamLinkCallback's source
 * choice): an embed page opens as one, a link to resolve gives its qualities (QualityPickerCallback),
 * a direct stream plays, or goes to the cast queue while a session is on.
 */
public final class LinkChoiceListener implements DialogInterface.OnClickListener {
    public final StreamLinkCallback owner;
    public final CommentListResponse streams;
    public final History history;
    public final Media media;

    public LinkChoiceListener(StreamLinkCallback owner, CommentListResponse streams, History history, Media media) {
        this.owner = owner;
        this.streams = streams;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SerieDetailsActivity activity = owner.activity;
        StreamLink link = streams.getSources().get(0).getLinks().get(which);
        if (link.getEmbed() == 1) {
            activity.startActivity(new Intent(activity, EmbedActivity.class).putExtra("link", link.getLink()));
        } else if (link.getExtractable() == 1) {
            MediaDialogPresenter resolver = new MediaDialogPresenter(activity);
            resolver.callback = new QualityPickerCallback(owner, streams, history, media);
            resolver.extract(link.getLink());
        } else {
            Session session = activity.castSession;
            if (session != null && session.isConnected()) {
                owner.showQueuePopup(streams, link.getLink());
            } else {
                SerieDetailsActivity.playStream(activity, link.getLink(), history, streams, media);
            }
        }
    }
}
