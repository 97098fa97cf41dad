package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * A click listener that R8 parked in this package. Kind 2 is the movie details screen's favourite
 * button. With online favourites and a signed-in user it adds the title to the user's list on the
 * server, or removes it when it is there (isResumed), and shows the server's answer; otherwise it
 * does the same with the device's favourites (saved by MovieDetailBridge). The icon follows.
 */
public final class c_2 implements View.OnClickListener {

    public final int kind;
    public final MovieDetailsActivity activity;
    public final Media media;

    public c_2(int kind, MovieDetailsActivity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        if (activity.settings.getSettings().getFavoriteOnline() == 1 && activity.settingsHelper.getToken().getAccessToken() != null) {
            (activity.isResumed ? activity.mediaRepository.api.removeFavorite(media.getId()) : activity.mediaRepository.api.addFavorite(media.getId()))
                    .subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread())
                    .subscribe(answer -> {
                        activity.isResumed = answer.getStatus() == 1;
                        activity.binding.favoriteIcon.setImageResource(activity.isResumed ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                        Toast.makeText(activity, answer.getMessage(), Toast.LENGTH_SHORT).show();
                    }, error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show());
            return;
        }
        FavoriteStore favorites = activity.mediaRepository.favoritesDao;
        if (favorites.isFavorite(Integer.parseInt(media.getId()))) {
            favorites.remove(media);
            activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(activity, R.string.remove_watch_list, Toast.LENGTH_SHORT).show();
        } else {
            activity.movieDetailViewModel.addToFavorite(media);
            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(activity, R.string.added_to_watchlist, Toast.LENGTH_SHORT).show();
        }
    }
}
