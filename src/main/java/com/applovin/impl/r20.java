package com.applovin.impl;

import app.analytics.AnalyticsTracker;
import app.details.AdController;
import app.details.CommentsObserver;

import com.quareto.data.model.comments.Comment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An anime episode comments dialog's long press on a comment (R8 parked it in this package):
 * deletes it (the server refuses another user's comment), then shows the episode's comments again
 * (CommentsObserver).
 */
public final class r20 implements AnalyticsTracker.Listener {
    public final Integer episodeId;
    public final AdController.AdHost holder;

    public r20(Integer episodeId, AdController.AdHost holder) {
        this.episodeId = episodeId;
        this.holder = holder;
    }

    @Override
    public void onCommentLongPressed(Comment comment) {
        AdController controller = holder.controller;
        controller.repository.commentApi.deleteComment(comment.getId())
                .flatMap(answer -> controller.repository.api.getEpisodeComments(episodeId,
                        controller.settingsManager.getSettings().token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentsObserver(holder));
    }
}
