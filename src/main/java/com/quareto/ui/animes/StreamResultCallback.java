package com.quareto.ui.animes;

import android.widget.Toast;


import com.google.android.gms.cast.framework.CastSession;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

/**
 * What the resolver found behind the link of a watch-history entry's episode that the user chose
 * (StreamSourceDialogListener): several qualities open a picker, one goes on at once; a quality is
 * cast while a cast session is on, else EpisodeStreamDialogListener offers the player sheet or plays it. sourceObserver, observer and
 * callback are the answer that listed the links (the names the player sheets read).
 */
public final class StreamResultCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final AnimeDetailsActivity.PlaybackSourceObserver sourceObserver;
    public final AnimeDetailsActivity.PlaybackSourceObserver observer;
    public final AnimeDetailsActivity.PlaybackSourceObserver callback;
    public final History history;
    public final Media media;
    public final CommentListResponse response;

    public StreamResultCallback(History history, Media media, AnimeDetailsActivity.PlaybackSourceObserver observer,
                                CommentListResponse response) {
        this.sourceObserver = observer;
        this.observer = observer;
        this.callback = observer;
        this.history = history;
        this.media = media;
        this.response = response;
    }

    /**
     * Several qualities: the user picks one (rows in the qualities' order); one quality goes on at
     * once.
     */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        AnimeDetailsActivity activity = observer.activity;
        if (hasMultiple) {
            app.listeners2.MovieStreamController.listQualities(activity, qualities, (dialog, which) -> play(qualities, which));
        } else {
            play(qualities, 0);
        }
    }

    /**
     * Casts the quality picked (which) while a cast session is on, else EpisodeStreamDialogListener
     * offers the player sheet or plays it in the built-in player.
     */
    private void play(ArrayList<QualityOption> qualities, int which) {
        AnimeDetailsActivity activity = observer.activity;
        CastSession session = androidx.activity.b_2.e(activity);
        if (session != null && session.isConnected()) {
            app.listeners.MovieStreamController.startCastPlayback(new app.listeners.MovieStreamController(activity, activity.consentInfo),
                    response, qualities.get(which).url, session, activity.binding.resumePlay, history);
        } else {
            new app.details.EpisodeStreamDialogListener(this, qualities, history, response, media).onClick(null, which);
        }
    }

    /** The link could not be resolved: the user is told, nothing plays. */
    @Override
    public void onError() {
        Toast.makeText(observer.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
