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
     * Saves the anime through the repository DAO; nothing is removed here.
     */
    @Override // reactive.QueuedTask
    public final void run() {
        this.viewModel.repository.animeDao.save(this.anime);
    }
}
