/*
 * A queued task that holds an AnimeViewModel and an Animes entry and, when run, removes that entry
 * through the favourites DAO of the view model's media repository; both references are fixed at
 * construction.
 */
package app.callbacks;

import com.quareto.data.local.entity.Animes;
import com.quareto.ui.viewmodels.AnimeViewModel;

import reactive.QueuedTask;

public final class AnimeRemoveTask implements QueuedTask {
    public final Animes anime;
    public final AnimeViewModel viewModel;

    public AnimeRemoveTask(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    /**
     * Removes the anime from the device's favourites.
     */
    @Override // reactive.QueuedTask
    public final void run() {
        this.viewModel.mediaRepository.favoritesDao.remove(this.anime);
    }
}
