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

    public SerieDetailViewModel(MediaRepository mediaRepository, AuthManager authManager) {
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
