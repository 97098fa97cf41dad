package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A click listener that R8 parked in this package. Kind 2 is the movie details screen's favourite
 * button: it adds the title to the device's favourites, or removes it when it is there, and
 * updates the icon.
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
        FavoriteStore favorites = activity.mediaRepository.favoritesDao;
        if (favorites.isFavorite(Integer.parseInt(media.getId()))) {
            favorites.remove(media);
            activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
        } else {
            favorites.add(media);
            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        }
    }
}
