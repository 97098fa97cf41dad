package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.managers.AuthManager;
import app.repository.MediaRepository;

import com.quareto.data.model.report.Report;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The series screen's requests: its details, the report sent about an episode, its comments. */
public class SerieDetailViewModel extends ViewModel {
    public final MediaRepository mediaRepository;
    public final AuthManager authManager;
    public final MutableLiveData<Report> reportData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The comments of the series last asked for (loadComments). */
    public final MutableLiveData<ke.CommentListResponse> comments = new MutableLiveData<>();

    /** The series with its seasons and episodes, once loaded (getSerieDetails). */
    public final MutableLiveData<com.quareto.data.local.entity.Media> serieDetail = new MutableLiveData<>();

    public SerieDetailViewModel(MediaRepository mediaRepository, AuthManager authManager) {
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
    }

    /** Loads a series with its seasons and episodes into serieDetail (errors leave it unchanged). */
    public void getSerieDetails(String id) {
        compositeDisposable.add(mediaRepository.getSerieDetails(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(serieDetail::postValue, error -> logging.Logger2.logger.e("In onError()%s", error.getMessage())));
    }

    /** Keeps the series in the device's My List, off the main thread (SeriesDetailTask). */
    public void addToFavorite(com.quareto.data.local.entity.Series series) {
        compositeDisposable.add(io.reactivex.rxjava3.core.Completable.fromAction(new app.callbacks.SeriesDetailTask(this, series))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
    }

    /** Loads the comments of a series into comments (a failed request leaves them as they are). */
    public void loadComments(int serieId) {
        compositeDisposable.add(mediaRepository.api.getSerieComments(serieId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, error -> logging.Logger2.logger.e("In onError()%s", error.getMessage())));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
