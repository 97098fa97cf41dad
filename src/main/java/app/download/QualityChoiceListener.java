/*
 * Routes a picked quality by the cast state read at tap time. With a connected session, the queue
 * popup gets the quality's url; otherwise a QualityClickListener built on the spot plays it.
 * Because which is used as an index into links, the picker's rows must be in the same order as
 * links.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.cast.framework.Session;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;

/**
 * The quality picked among those the resolver found on the resume row's chosen link
 * (QualityPickerCallback): to the cast queue while a session is on, else played (QualityClickListener).
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback picker;
    public final CommentListResponse streams;
    public final ArrayList<QualityOption> links;
    public final History history;
    public final Media media;

    public QualityChoiceListener(QualityPickerCallback picker, CommentListResponse streams, ArrayList<QualityOption> links, History history, Media media) {
        this.picker = picker;
        this.streams = streams;
        this.links = links;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The session is read fresh on every tap, so a session that connects or drops while the
        // picker is open is honoured.
        Session session = picker.presenter.activity.castSession;
        if (session != null && session.isConnected()) {
            picker.presenter.showQueuePopup(streams, links.get(which).url);
        } else {
            // which is passed on as the chosen link's index, and onClick gets a null view. The
            // DialogInterface must be a Dialog, or the cast throws.
            new QualityClickListener(picker, links, which, history, streams, media, (Dialog) dialog).onClick(null);
        }
    }
}
