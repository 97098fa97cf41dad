/*
 * Handles the server's reply to a rating submission for one media item. A reply closes the rating
 * dialog, shows rating_sent, asks the view model to refresh the media by its id and reloads the
 * activity's anime data. An error leaves the dialog open and shows the exception's message as a
 * toast. Subscription and completion are ignored.
 */
package app.details;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

import me.ReviewResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class RatingSentObserver implements Observer<ReviewResponse> {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public final Media media;

    public RatingSentObserver(AnimeDetailsActivity activity, Dialog dialog, Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onNext(@NotNull ReviewResponse reviewResponse) {
        // The dialog is closed only on success, so after a failure the user can still retry from
        // it.
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        activity.animeViewModel.refreshMedia(media.getId());
        activity.loadAnimeData();

    }

    @Override
    public void onError(@NotNull Throwable e) {
        // The message text comes straight from the Throwable, so the toast shows whatever the
        // failing layer put there.
        String error = e.getMessage();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onComplete() {

    }
}
