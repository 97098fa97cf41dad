package com.quareto.ui.streaming;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger2;

import watchlist.WatchlistResponse;

/**
 * The server's answer to adding a channel to the online favourites. The button already shows the
 * channel as added; a failed request puts the button and its state back.
 */
public final class FavoriteAddedObserver implements Observer<WatchlistResponse> {
    public final StreamingetailsActivity activity;
    public final Media media;

    public FavoriteAddedObserver(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.streamingDetailViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onNext(WatchlistResponse response) {
        Logger2.log.d("Added %s to favorites", media.getName());
        Toast.makeText(activity, "Added to favorites", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Logger2.log.e("Adding to favorites failed: %s", e.getMessage());
        activity.inFavorites = false;
        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
    }

    @Override
    public void onComplete() {
    }
}
