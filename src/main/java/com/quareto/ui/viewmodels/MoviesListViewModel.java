package com.quareto.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.repository.MediaRepository;

import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.HistoryStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The view model of the user's lists kept on the device: the watch history and the favourites,
 * which sign-out and the settings clear.
 */
public class MoviesListViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final HistoryStore history;
    public final FavoriteStore favorites;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MoviesListViewModel(MediaRepository mediaRepository, HistoryStore history, FavoriteStore favorites) {
        this.mediaRepository = mediaRepository;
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

    public void clearHistory() {
        history.clear();
    }

    public void clearFavorites() {
        favorites.clear();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
