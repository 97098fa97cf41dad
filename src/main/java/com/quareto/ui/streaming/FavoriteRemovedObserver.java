package com.quareto.ui.streaming;

import android.widget.Toast;

import com.quareto.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger2;

import watchlist.WatchlistResponse;

/**
 * The server's answer to taking a channel out of the online favourites. The button already shows
 * the channel as removed; a failed request puts the button and its state back.
 */
public final class FavoriteRemovedObserver implements Observer<WatchlistResponse> {
    public final StreamingetailsActivity activity;

    public FavoriteRemovedObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.streamingDetailViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onNext(WatchlistResponse response) {
        Toast.makeText(activity, "Removed from favorites", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Logger2.log.e("Removing from favorites failed: %s", e.getMessage());
        activity.inFavorites = true;
        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
    }

    @Override
    public void onComplete() {
    }
}
