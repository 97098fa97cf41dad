package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.quareto.data.model.report.Report;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import ke.CommentListResponse;

/**
 * The live TV channel details screen's data: the related channels and the sent report as they
 * arrive, with the requests' subscriptions (and the watchlist tasks), disposed when the screen goes.
 */
public class StreamingDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    public final RegisterViewModel tokenManager;
    /** The channels related to the one shown (posted by ConfigFetchHandler2, which takes it as p0_2). */
    public final MutableLiveData<CommentListResponse> commentsData = new androidx.lifecycle.p0_2<>();
    /** The report the server kept, once a report is sent (posted by DiscoverSearchCallback, which takes it as p0_2). */
    public final MutableLiveData<Report> reportData = new androidx.lifecycle.p0_2<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public StreamingDetailViewModel(MediaRepository repository, RegisterViewModel tokenManager) {
        this.repository = repository;
        this.tokenManager = tokenManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
