package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.callbacks.GenresPagedListFactory;
import app.media.MediaDataSourceFactory;
import app.repository.MediaRepository;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The browse-by-genre screens' view model (and the discover screen's genre grid): the catalogue's
 * genres (genresList), and the titles of the chosen genre (genreId) of the screen's kind (type) in
 * the chosen order (sort), as paged lists the server pages.
 */
public class GenresViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresList = new MutableLiveData<>();
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();
    /** Pages of 12 titles, no placeholders. */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false).setPageSize(12).build();
    /** The kind of title the screen browses ("movie", "serie", "anime"); null: every kind. */
    public String type;
    /** The genre chosen in the browse spinner, its id as text ("0": every genre). */
    public final MutableLiveData<String> genreId = new MutableLiveData<>("0");
    /** The browse order: 0 as listed, 1 latest added, 2 by rating, 3 by year, 4 by views. */
    public int sort;
    /** Set each time the genre or the order changes, so the list below is made again. */
    private final MutableLiveData<String> query = new MutableLiveData<>();
    /** The titles of the chosen genre and kind in the chosen order. */
    public final LiveData<PagedList<Media>> genresLiveData = Transformations.switchMap(query, new GenresPagedListFactory(this, 0));

    /**
     * The titles of the chosen genre in each order of the sort tabs (TabSelectionListener): latest
     * added, by views (popular), by rating (top rated), as listed (upcoming), by year (newest).
     */
    public final LiveData<PagedList<Media>> latestList = sortedList(1);
    public final LiveData<PagedList<Media>> popularList = sortedList(4);
    public final LiveData<PagedList<Media>> topRatedList = sortedList(2);
    public final LiveData<PagedList<Media>> upcomingList = sortedList(0);
    public final LiveData<PagedList<Media>> newestList = sortedList(3);

    public GenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    private LiveData<PagedList<Media>> sortedList(int order) {
        return Transformations.switchMap(genreId, id -> new LivePagedListBuilder<>(
                new MediaDataSourceFactory(category(id, order), repository.settings), pagedListConfig).build());
    }

    /** The server's name of the list of a genre's titles of this screen's kind, in an order. */
    public String category(String genre, int order) {
        return "genre-" + genre + "-" + order + (type == null ? "" : "-" + type);
    }

    /** Loads the titles of the chosen genre in the chosen order into genresLiveData. */
    public void fetchGenres() {
        query.setValue(category(genreId.getValue(), sort));
    }

    /** Browses another genre, in the current order. */
    public void selectGenre(int genreId) {
        this.genreId.setValue(String.valueOf(genreId));
        fetchGenres();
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
