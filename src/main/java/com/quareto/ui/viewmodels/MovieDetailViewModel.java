package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.imdb.ImdbDetail;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import ke.CommentListResponse;

/**
 * The movie details screen's data: its related titles and IMDB details as they arrive, with the
 * requests' subscriptions, disposed when the screen goes.
 */
public class MovieDetailViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final RegisterViewModel tokenManager;
    /** The settings manager (the report carries its key). */
    public final api.ApiService settingsManager;
    /** The report the server kept, once a report is sent. */
    public final androidx.lifecycle.p0_2<com.quareto.data.model.report.Report> report = new androidx.lifecycle.p0_2<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final androidx.lifecycle.p0_2<CommentListResponse> relatedLiveData = new androidx.lifecycle.p0_2<>();
    public final MutableLiveData<ImdbDetail> imdbDetailLiveData = new MutableLiveData<>();
    /** The movie's comments, reloaded after the user posts one. */
    public final androidx.lifecycle.p0_2<CommentListResponse> comments = new androidx.lifecycle.p0_2<>();

    public final MutableLiveData<com.quareto.data.local.entity.Media> movieDetailLiveData = new MutableLiveData<>();

    @Inject
    public MovieDetailViewModel(MediaRepository mediaRepository, RegisterViewModel tokenManager) {
        this.mediaRepository = mediaRepository;
        this.tokenManager = tokenManager;
        this.settingsManager = mediaRepository.settings;
    }

    /** Loads the movie's details into movieDetailLiveData (errors leave it unchanged). */
    public void getMovieDetails(String id, String key) {
        compositeDisposable.add(mediaRepository.api.getMediaStream(id, key)
                .subscribeOn(schedulers.AppSchedulers.io)
                .subscribe(movieDetailLiveData::postValue, Throwable::printStackTrace));
    }

    /** Saves the movie in the device's favourites, off the main thread (MovieDetailBridge). */
    public void addToFavorite(com.quareto.data.local.entity.Media media) {
        compositeDisposable.add(io.reactivex.rxjava3.core.Completable.fromAction(new app.callbacks.MovieDetailBridge(this, media))
                .subscribeOn(schedulers.AppSchedulers.io).subscribe());
    }

    /** getMovieDetails with the settings' key. */
    public void fetchMovieDetails(String id) {
        getMovieDetails(id, mediaRepository.settings.getSettings().accessToken);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
