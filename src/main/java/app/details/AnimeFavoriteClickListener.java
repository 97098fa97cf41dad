/*
 * Toggles whether the anime on an AnimeDetailsActivity is a favourite, along one of two paths. If
 * online favourites are enabled (setting value 1) and an access token exists, it calls the
 * server's add or remove endpoint. The activity's loadingDone flag stands for the current state,
 * and the flag and icon flip at once, before the reply reaches WatchlistToggleObserver. Otherwise
 * it checks the local favourites DAO, runs an AnimeAddTask or AnimeRemoveTask on the IO scheduler
 * and tracks the subscription in the view model's CompositeDisposable. In both paths the button
 * icon is updated, and the local path also shows a toast.
 */
package app.details;

import android.view.View;
import android.widget.Toast;

import app.callbacks.AnimeAddTask;
import app.callbacks.AnimeRemoveTask;
import reactive.ReactiveUtils;
import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.WatchlistToggleObserver;
import com.quareto.ui.viewmodels.AnimeViewModel;
import schedulers.AppSchedulers;
import logging.Logger2;
import io.reactivex.rxjava3.disposables.Disposable;
import tasks.ObservableTaskBuilder;
import app.repository.MediaRepository;

public final class AnimeFavoriteClickListener
        implements
        View.OnClickListener
{
    /**
     * Supplies the settings, token, repositories, view model, binding and the loadingDone flag
     * that onClick reads and writes.
     */
    public final AnimeDetailsActivity activity;
    /**
     * Only the online path reads this id; the local path uses activity.anime instead.
     */
    public final Media media;

    public AnimeFavoriteClickListener(AnimeDetailsActivity activity, Media media)
    {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view)
    {
        // Logged-in users with online favorites enabled sync through the server, everyone else uses the local watchlist
        if (activity.settingsProvider.getSettings().getFavoriteOnline() == 1
                && activity.playerHelper.getToken().getAccessToken() != null) {
            // True means the anime is currently a favourite, so the click removes it; false adds
            // it. The flag is flipped right after each request is started, so a second click sends
            // the opposite call.
            if (activity.loadingDone) {
                MediaRepository repository = activity.detailsHelper;
                String id = media.getId();
                ReactiveUtils
                        .observeOnMain(repository.api.removeFavorite(id).subscribeOn(AppSchedulers.IO))
                        .subscribe(new WatchlistToggleObserver(activity));
                activity.loadingDone = false;
                activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            } else {
                MediaRepository repository = activity.detailsHelper;
                String id = media.getId();
                ReactiveUtils
                        .observeOnMain(repository.api.addFavorite(id).subscribeOn(AppSchedulers.IO))
                        .subscribe(new WatchlistToggleObserver(activity));
                activity.loadingDone = true;
                activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            }
        } else {
            Animes anime = activity.anime;
            MediaRepository animeRepository = activity.animeRepository;
            // The local store keys anime by int, so a non-numeric id throws NumberFormatException
            // here before anything changes.
            int animeId = Integer.parseInt(anime.getId());
            // This lookup runs on the click thread, and its answer alone decides between remove
            // and add.
            if (animeRepository.favoritesDao.isFavorite(FavoriteStore.ANIME, animeId)) {
                String message = activity.getString(R.string.remove_watch_list);
                Logger2.Delegate logger = Logger2.tree;
                logger.e(message);
                AnimeViewModel viewModel = activity.animeViewModel;
                logger.e("Anime Removed From Watchlist");
                AnimeRemoveTask task = new AnimeRemoveTask(viewModel, anime);
                // The task runs on the IO scheduler with no result handlers. Adding its Disposable
                // to the view model's composite lets it be disposed together with the view model's
                // other work.
                Disposable disposable = new ObservableTaskBuilder(task).subscribeOn(AppSchedulers.IO).subscribe();
                viewModel.compositeDisposable.add(disposable);
                activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                Toast
                        .makeText(
                                activity,
                                activity.getString(R.string.removed_mylist) + anime.getName(),
                                Toast.LENGTH_SHORT
                        )
                        .show();
                // Only the remove path clears the screen's favourite flag.
                activity.loadingDone = false;
            } else {
                String message = activity.getString(R.string.remove_watch_list);
                Logger2.Delegate logger = Logger2.tree;
                logger.e(message);
                AnimeViewModel viewModel = activity.animeViewModel;
                logger.e("Anime Added To Watchlist");
                // Mirrors the remove branch: the add task runs on IO, its Disposable is tracked,
                // the icon switches to ic_in_favorite, and the toast appends the anime name
                // directly to the added_mylist text.
                AnimeAddTask task = new AnimeAddTask(viewModel, anime);
                Disposable disposable = new ObservableTaskBuilder(task).subscribeOn(AppSchedulers.IO).subscribe();
                viewModel.compositeDisposable.add(disposable);
                activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast
                        .makeText(
                                activity,
                                activity.getString(R.string.added_mylist) + anime.getName(),
                                Toast.LENGTH_SHORT
                        )
                        .show();
            }
        }
    }
}
