package com.quareto.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.repository.MediaRepository;

import com.quareto.data.local.FavoriteStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The view model of the user's lists kept on the device: the watch history and the favourites,
 * which sign-out and the settings clear.
 */
public class MoviesListViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    /** The signed-in user and the watching profile, whose history rows are cleared. */
    public final app.managers.AuthManager authManager;
    public final app.database.HistoryDao history;
    public final FavoriteStore favorites;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MoviesListViewModel(MediaRepository mediaRepository, app.database.HistoryDao history, FavoriteStore favorites,
                               app.managers.AuthManager authManager) {
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.history = history;
        this.favorites = favorites;
    }

    /** The titles watched on the device (continue watching), the first watched at the start. */
    public final androidx.lifecycle.MutableLiveData<java.util.List<com.quareto.data.local.entity.History>> historyList = new androidx.lifecycle.MutableLiveData<>();

    /** The history, read again from the device (each call posts the current list). */
    public androidx.lifecycle.LiveData<java.util.List<com.quareto.data.local.entity.History>> getHistory() {
        historyList.setValue(history.all());
        return historyList;
    }

    /**
     * Empties the watch history: the titles watched on the device, and in the background the
     * continue-watching rows of the one watching (the account's main user, or the chosen profile:
     * MoviesListRefresher).
     */
    public void clearHistory() {
        history.clear();
        boolean profile = !mediaRepository.preferences.getBoolean(app.managers.AuthManager.MAIN_ACCOUNT, false);
        // Signed out (or no profile chosen) there are no rows of anyone to clear.
        if ((profile ? authManager.getProfile().getId() : authManager.getUserInfo().getId()) == null) {
            return;
        }
        compositeDisposable.add(io.reactivex.rxjava3.core.Completable.fromAction(new app.callbacks.MoviesListRefresher(this, profile))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(() -> logging.Logger2.log.d("continue-watching rows cleared"),
                        error -> logging.Logger2.log.e("continue-watching rows not cleared: %s", error.getMessage())));
    }

    public void clearFavorites() {
        favorites.clear();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
