/*
 * Handles the result of a comment-list request on the movie details screen. A non-empty list
 * writes a label and the formatted comment count into the binding. An empty list or an error hides
 * the whole comments section.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.view.View;

import ke.CommentListResponse;
import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class CommentCountObserver implements nq.j_2 {

    public final MovieDetailsActivity activity;

    public CommentCountObserver(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NotNull oq.b_2 d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void a(@NotNull Object commentsCount) {
        // The callback value is cast directly, so a value of any other type throws
        // ClassCastException.
        CommentListResponse response = (CommentListResponse) commentsCount;
        if (!response.getComments().isEmpty()) {
            activity.binding.commentsCount.setText(activity.getString(R.string.comment_size_views) + AppUtils.formatNumber(response.getComments().size()));
        } else {
            activity.binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failed load is handled the same way as an empty list, so no blank comments area stays
        // on screen.
        activity.binding.commentsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
    }
}
