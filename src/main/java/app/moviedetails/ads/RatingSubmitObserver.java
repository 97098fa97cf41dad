/*
 * Handles the server reply to a submitted rating. On success it closes the rating dialog, shows a
 * confirmation toast and reloads the movie details. On failure it toasts the error message and
 * leaves the dialog open.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import me.ReviewResponse;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class RatingSubmitObserver implements nq.j_2 {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public RatingSubmitObserver(MovieDetailsActivity activity, Dialog dialog, Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void b(@NotNull oq.b_2 d) {
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void a(@NotNull Object reviewResponse) {
        // The response is cast but its contents are not read, because only the fact that the call
        // succeeded matters here.
        ReviewResponse response = (ReviewResponse) reviewResponse;
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        // Two refreshes run. The view-model fetch uses the media captured in this observer, while
        // loadMovieDetails uses the activity's current media id.
        activity.movieDetailViewModel.fetchMovieDetails(media.getId());
        activity.loadMovieDetails(activity.media.getId());
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // The dialog is not dismissed on error, so what the user entered is still there for
        // another attempt.
        String message = e.getMessage();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
