/*
 * Handles two clicks chosen by mode. Mode 0 opens the settings screen from the details activity
 * and dismisses a dialog; every other mode toggles a Featured title in the watchlist from a
 * details item holder. The toggle keeps the list locally unless the play mode is 1 and a user is
 * signed in, in which case it calls the server's add or remove endpoint. In both paths the icon
 * changes at once, while the stored change runs on the io scheduler.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Series;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

import app.bindings.FeaturedItemBinding;

import app.callbacks.ContentReceiver;
import app.callbacks.RemoteConfigComponent;

import app.listeners2.DetailsFragment;
import app.listeners2.DetailsFragment.DetailsItemHolder;
import app.listeners2.DetailsFragment.DetailsItemHolder.WatchlistObserver;

import reactive.ReactiveUtils;

import schedulers.AppSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import logging.Logger2;

import tasks.ObservableTaskBuilder;

import repository.AnimeRepository;
import app.repository.MediaRepository;

public final class WatchlistClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;
    /**
     * target and data are cast in onClick by mode: an AnimeDetailsActivity and a Dialog for mode
     * 0, or a DetailsItemHolder and a Featured otherwise.
     */
    public WatchlistClickListener(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }
    @Override
    public void onClick(View view) {
        Object data1 = data;
        Object target1 = target;

        // Mode 0 opens the settings screen; any other mode toggles the watchlist entry
        switch (mode) {
            case 0 -> {
                int flags = AnimeDetailsActivity.NO_FLAGS;
                Intent intent = new Intent((AnimeDetailsActivity) target1, SettingsActivity.class);
                ((AnimeDetailsActivity) target1).startActivity(intent);
                ((Dialog) data1).dismiss();
            }
            default -> {
                DetailsItemHolder holder = (DetailsItemHolder) target1;
                DetailsFragment fragment = holder.fragment;
                int mode = fragment.settingsProvider.getSettings().getPlayMode();

                Featured media = (Featured) data1;
                FeaturedItemBinding binding = holder.binding;
                // The session value must not be null here, or this line throws
                // NullPointerException before either path runs.
                if (mode != 1 || fragment.userSession.getValue().getUserInfo() == null) {
                    // Local watchlist
                    fragment.series = new Series(
                        String.valueOf(media.getId()),
                        String.valueOf(media.getId()),
                        media.getPoster(),
                        media.getDescription()
                    );

                    // fragment.series is set just above, before the tasks below are built; those
                    // tasks receive only the holder.
                    MediaRepository repository = fragment.mediaRepository;
                    // The id goes through text to int, so an id that is not integer text throws
                    // NumberFormatException.
                    int seriesId = Integer.parseInt(String.valueOf(media.getId()));
                    // This lookup runs on the calling thread, before any background work starts.
                    boolean inWatchlist = repository.favoritesDao.isFavorite(FavoriteStore.SERIE, seriesId);
                    CompositeDisposable disposables = fragment.disposables;
                    if (inWatchlist) {
                        Logger2.logger.log("Removed From Watchlist");
                        RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent(holder);
                        // Adding the subscription to the fragment's CompositeDisposable ties the
                        // background task to that container, so disposing it stops the task.
                        disposables.add(new ObservableTaskBuilder(remoteConfigComponent)
                            .subscribeOn(AppSchedulers.io).subscribe());
                        // The icon and label change right away, without waiting for the task to
                        // finish.
                        binding.icon.setImageResource(R.drawable.add_from_queue);
                        CharSequence text2 = fragment.context.getText(R.string.add_to_my_list_player);
                        binding.label.setText(text2);
                        String text1 = fragment.context.getString(R.string.remove_watch_list);
                        Context mContext = fragment.context;
                        Toast toast = Toast.makeText(mContext, text1, Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        Logger2.logger.log("Added To Watchlist");
                        ContentReceiver contentReceiver = new ContentReceiver(holder);
                        disposables.add(new ObservableTaskBuilder(contentReceiver)
                            .subscribeOn(AppSchedulers.io).subscribe());
                        binding.icon.setImageResource(R.drawable.ic_in_favorite);
                        CharSequence text = fragment.context.getText(R.string.added_mylist);
                        binding.label.setText(text);
                        Context context = fragment.context;
                        Toast.makeText(context, R.string.added_to_watchlist,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Signed-in user: the watchlist lives on the server
                    String mediaId = String.valueOf(media.getId());
                    // Signed-in state comes from fragment.inWatchlist (this title's id), not the
                    // local repository. The icon switches immediately, and the observers receive
                    // the server result.
                    if (fragment.inWatchlist.remove(mediaId)) {
                        // Reached only when remove found the id and cleared it, so that one call
                        // both tests and clears the local mark.
                        AnimeRepository animeRepository = fragment.animeRepository;
                        var disposable = animeRepository.api.removeFavorite(mediaId)
                                .subscribeOn(AppSchedulers.io);
                        ReactiveUtils.observeOnMain(disposable).subscribe(new app.listeners2.WatchlistObserver(holder));
                        // Unlike the local path, removing here changes only the icon, not the
                        // label, and shows no toast.
                        binding.icon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Logger2.logger.log("Added To Watchlist");
                        // The id is marked before the request returns, so a second click sends a
                        // remove even if the add has not finished.
                        fragment.inWatchlist.add(mediaId);
                        AnimeRepository animeRepository = fragment.animeRepository;
                        var disposable = animeRepository.api.addFavorite(mediaId)
                                .subscribeOn(AppSchedulers.io);
                        // The remove and add paths subscribe different WatchlistObserver classes,
                        // one from app.listeners2 and one nested in DetailsItemHolder.
                        ReactiveUtils.observeOnMain(disposable).subscribe(new WatchlistObserver(holder));
                        binding.icon.setImageResource(R.drawable.ic_in_favorite);
                    }
                }
            }
        }
    }
}
