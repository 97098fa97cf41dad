package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.managers.AuthManager;
import app.repository.MediaRepository;

import com.quareto.data.model.report.Report;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The series screen's requests: the report sent about an episode. */
public class SerieDetailViewModel extends ViewModel {
    public final MediaRepository mediaRepository;
    public final AuthManager authManager;
    public final MutableLiveData<Report> reportData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The comments of the series last asked for (loadComments). */
    public final MutableLiveData<ke.CommentListResponse> comments = new MutableLiveData<>();

    public SerieDetailViewModel(MediaRepository mediaRepository, AuthManager authManager) {
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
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
