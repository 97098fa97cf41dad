package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.MediaRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import ke.CommentListResponse;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The search screen's view model: the titles listed before anything is typed (searchList); the
 * typed queries go through repository.api.search (see SearchSubmitFunction).
 */
public class SearchViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The titles that the screen lists under its search field. */
    public final MutableLiveData<CommentListResponse> searchList = new MutableLiveData<>();
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();

    public SearchViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** Loads the titles listed under the search field. */
    public void loadSearchList() {
        compositeDisposable.add(repository.api.getSearchList()
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(searchList::setValue, error -> loadError.setValue(error.getMessage())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
