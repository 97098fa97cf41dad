/*
 * Toggles whether a media item is saved, choosing between two stores on each click. When online
 * favorites are enabled and an auth token exists, the activity's inFavorites flag picks a remove
 * or add call on the remote API. The flag and icon flip immediately rather than after the
 * response. Otherwise the local streams table is checked by numeric id, and a removal or insert
 * task for the activity's stream runs on the background scheduler, tracked by the view model's
 * composite disposable.
 */
package com.quareto.ui.streaming;

import android.view.View;
import android.widget.Toast;

import app.callbacks.MultiTaskHandler;
import app.callbacks.StreamRemovalTask;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.local.entity.Stream;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import schedulers.AppSchedulers;
import mainthread.MainScheduler;
import logging.Logger2;
import io.reactivex.rxjava3.disposables.Disposable;
import tasks.ObservableTaskBuilder;

/**
 * Handles watchlist add/remove actions.
 * <p>
 * If online favorites are enabled and the user is logged in → toggles the favorite via repository.
 * Otherwise → adds/removes stream from local watchlist.
 */
public final class WatchlistOnClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public WatchlistOnClickListener(StreamingetailsActivity a, Media m) {
        this.activity = a;
        this.media = m;
    }

    @Override
    public final void onClick(View view) {
        Stream stream;
        StreamingetailsActivity activity = this.activity;

        // Online favorites flow
        if (activity.settingsManager.getSettings().getOnlineFavorites() == 1 && activity.authManager.getAuth().getToken() != null) {

            // In the online branch the current state comes from the activity's flag, not from the
            // server.
            if (activity.inFavorites) {
                // Remove from favorites
                activity.animeRepository
                        .api
                        .removeFavorite(this.media.getId())
                        .subscribeOn(AppSchedulers.background)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new FavoriteRemovedObserver(activity));

                // The flag and icon change as soon as the request is subscribed, before
                // FavoriteRemovedObserver receives the API outcome.
                activity.inFavorites = false;
                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);

            } else {
                // Add to favorites
                activity.animeRepository
                        .api
                        .addFavorite(this.media.getId())
                        .subscribeOn(AppSchedulers.background)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new FavoriteAddedObserver(activity, this.media));

                // The add path flips the flag to true and shows the in-favorite icon, again
                // without waiting for FavoriteAddedObserver.
                activity.inFavorites = true;
                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
            }

        } else {
            // Local watchlist flow
            stream = activity.stream;

            // parseInt throws NumberFormatException unless the media id is a decimal integer, so
            // "123" becomes 123 but "abc" fails.
            int id = Integer.parseInt(this.media.getId());

            // hasStream is queried on the click thread, and its answer alone decides between
            // remove and add.
            if (activity.mediaRepository.streamsDao.hasStream(id)) {
                // Remove
                Object[] objArr = new Object[0];

                Logger2.Instance log = Logger2.INSTANCE;
                log.e("Removed From Watchlist", objArr);

                StreamingDetailViewModel viewModel = activity.viewModel;
                viewModel.getClass();
                log.e("Serie Removed From Watchlist");

                // The removal task receives the activity's stream object rather than this.media.
                StreamRemovalTask task = new StreamRemovalTask(viewModel, stream);

                Disposable subscription =
                        new ObservableTaskBuilder(task)
                                .subscribeOn(AppSchedulers.background)
                                .subscribe();

                // Adding the subscription to the view model's composite disposable ties its
                // lifetime to that container.
                viewModel.compositeDisposable.add(subscription);

                // The icon and toast update right away, before the background task finishes.
                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

            } else {
                // Add
                Object[] objArr2 = new Object[0];

                Logger2.Instance log = Logger2.INSTANCE;
                log.e("Added To Watchlist", objArr2);

                StreamingDetailViewModel viewModel = activity.viewModel;
                viewModel.getClass();
                log.e("Serie Added To Watchlist");

                // The insert task receives the same activity stream object as the removal path.
                MultiTaskHandler task = new MultiTaskHandler(viewModel, stream);

                Disposable subscription =
                        new ObservableTaskBuilder(task)
                                .subscribeOn(AppSchedulers.background)
                                .subscribe();

                // Tracked in the same composite disposable as the removal subscription.
                viewModel.compositeDisposable.add(subscription);

                // The icon switches to the in-favorite drawable immediately, without waiting for
                // the insert.
                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
