package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quareto.data.model.genres.GenresByID;

import app.repository.MediaRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The discover screen's genre grid: the catalogue's genres (genresList).
 */
public class GenresViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresList = new MutableLiveData<>();
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();

    public GenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** The titles of the chosen genre in the chosen order, as the browse grid pages them. */
    public final MutableLiveData<app.paging.Plan2> genresLiveData = new MutableLiveData<>();
    /** The genre chosen in the browse spinner (0: every genre). */
    public int genreId;
    /** The browse order: 0 as listed, 1 latest added, 2 by rating, 3 by year, 4 by views. */
    public int sort;

    /**
     * The titles of genreId in each order of the sort tabs (TabSelectionListener), loaded when
     * first observed: latest added, by views (popular), by rating (top rated), as listed
     * (upcoming), by year (newest).
     */
    public final app.paging.ObservablePagedList latestList = sortedList(1);
    public final app.paging.ObservablePagedList popularList = sortedList(4);
    public final app.paging.ObservablePagedList topRatedList = sortedList(2);
    public final app.paging.ObservablePagedList upcomingList = sortedList(0);
    public final app.paging.ObservablePagedList newestList = sortedList(3);

    private app.paging.ObservablePagedList sortedList(int order) {
        // Deferred, so the genre chosen when the list loads is the one asked for.
        return new app.paging.ObservablePagedList(io.reactivex.rxjava3.core.Observable.defer(
                () -> repository.api.getGenreMedia(genreId, order)), app.home.HomeFragment2.adRequestConfig);
    }

    /** Loads the titles of genreId in sort order into genresLiveData. */
    public void fetchGenres() {
        compositeDisposable.add(repository.api.getGenreMedia(genreId, sort)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(titles -> genresLiveData.setValue(app.paging.Plan2.of(titles, app.home.HomeFragment2.adRequestConfig)),
                        error -> loadError.setValue(error.getMessage())));
    }

    /** Browses another genre, in the current order. */
    public void selectGenre(int genreId) {
        this.genreId = genreId;
        fetchGenres();
        for (app.paging.ObservablePagedList list : new app.paging.ObservablePagedList[] {
                latestList, popularList, topRatedList, upcomingList, newestList}) {
            list.reload();
        }
    }

    /** Browses the current genre in another order. */
    public void applySort(int sort) {
        this.sort = sort;
        fetchGenres();
    }

    /** Loads the genres. */
    public void loadGenres() {
        compositeDisposable.add(repository.api.getGenres()
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(genresList::setValue, error -> loadError.setValue(error.getMessage())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
