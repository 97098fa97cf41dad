package app.callbacks;

import com.quareto.ui.viewmodels.MoviesListViewModel;

import app.repository.MediaRepository;
import reactive.QueuedTask;

// Picks the account id, then calls the store method that matches the account type
public final class MoviesListRefresher implements QueuedTask {

    public final MoviesListViewModel viewModel;
    /**
     * true takes the id from the profile, false from the user.
     */
    public final boolean useAlternate;

    public MoviesListRefresher(MoviesListViewModel viewModel, boolean useAlternate) {
        this.viewModel = viewModel;
        this.useAlternate = useAlternate;
    }

    @Override
    public final void run() {
        // QueuedTask
        MoviesListViewModel vm = this.viewModel;
        int id = useAlternate ? vm.authManager.getProfile().getId() : vm.authManager.getUser().getId();
        MediaRepository repository = vm.repository;
        // When "main_account" is unset it counts as false, so history is cleared per user id.
        boolean mainAccount = repository.sharedPreferences.getBoolean("main_account", false);
        if (!mainAccount) {
            repository.historyDao.clearForUser(id);
        } else {
            repository.historyDao.clearForMainAccount(id);
        }
    }
}
