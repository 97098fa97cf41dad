package com.amazon.aps.ads;

import android.widget.Toast;

import app.analytics.AnalyticsTracker;

import com.quareto.data.model.comments.Comment;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The series comments dialog's long press on a comment: deletes it (the server refuses another
 * user's comment), then loads the series' comments again.
 */
public final class a_2 implements AnalyticsTracker.Listener {
    public final SerieDetailsActivity activity;
    public final String serieId;

    public a_2(SerieDetailsActivity activity, String serieId) {
        this.activity = activity;
        this.serieId = serieId;
    }

    @Override
    public void onCommentLongPressed(Comment comment) {
        activity.mediaRepository.commentApi.deleteComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> activity.commentsViewModel.loadComments(Integer.parseInt(serieId)),
                        error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
