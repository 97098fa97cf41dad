package app.callbacks;

import com.quareto.data.local.entity.Animes;
import com.quareto.ui.viewmodels.AnimeViewModel;

import reactive.QueuedTask;

/** Keeps the anime among the device's favourites (the anime details screen's favourite button). */
public final class AnimeAddTask implements QueuedTask {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public AnimeAddTask(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        viewModel.mediaRepository.favoritesDao.insert(anime);
    }
}
