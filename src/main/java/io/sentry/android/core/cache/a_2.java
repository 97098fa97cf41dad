package io.sentry.android.core.cache;

import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.download.EpisodeAdapter;

import com.quareto.data.model.comments.Comment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An episode comments dialog's long press on a comment (R8 parked it in this package): deletes it
 * (the server refuses another user's comment), then takes it off the dialog's list.
 */
public final class a_2 implements AnalyticsTracker.Listener {
    public final EpisodeAdapter controller;
    public final Integer episodeId;

    public a_2(EpisodeAdapter controller, Integer episodeId) {
        this.controller = controller;
        this.episodeId = episodeId;
    }

    @Override
    public void onCommentLongPressed(Comment comment) {
        AnalyticsTracker comments = controller.commentsAdapter;
        controller.mediaRepository.commentApi.deleteComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    comments.comments.remove(comment);
                    comments.notifyDataSetChanged();
                }, error -> Toast.makeText(controller.context, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
