package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.callbacks.PaymentOrderCreator;
import app.repository.MediaRepository;

import com.quareto.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import mainthread.MainScheduler;
import observers.ConsumerObserver;
import schedulers.AppSchedulers;

/**
 * View model of the live TV tab and of the home screen's "see all" dialogs (streaming channels,
 * latest episodes): genres holds the key of the list to page through ("streaming": every channel,
 * "streaming-<genre id>": a genre's channels, "seriesEpisodesAll": the latest episodes), and
 * genresList the genres of the live TV channels.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final MediaRepository repository;
    public final MutableLiveData<String> genres = new MutableLiveData<>();
    /** The genres the live TV channels have, as the server lists them. */
    public final MutableLiveData<GenresByID> genresList = new MutableLiveData<>();
    /** Pages of 12 items, no placeholders. */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false).setPageSize(12).build();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public StreamingGenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** Loads the genres of the live TV channels into genresList (a failure is logged: PaymentOrderCreator). */
    public void fetchStreamingGenres() {
        ConsumerObserver<GenresByID> observer = new ConsumerObserver<>(genresList::setValue, new PaymentOrderCreator(this));
        repository.api.getStreamingGenres()
                .subscribeOn(AppSchedulers.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
