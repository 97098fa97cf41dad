package com.quareto.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.repository.MediaRepository;

import com.quareto.data.model.suggestions.Suggest;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The home screen's view model: sends the title suggestions typed in the home screen's dialog, and
 * holds the main screen's connection state.
 */
public class HomeViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The suggestion as the server stored it; an error posts nothing. Each send observes it anew:
     * an observer gets the first answer given after it was added, not an earlier one.
     */
    public final MutableLiveData<Suggest> suggestionResult = new MutableLiveData<Suggest>() {
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Suggest> observer) {
            Suggest earlier = getValue();
            super.observe(owner, new Observer<Suggest>() {
                @Override
                public void onChanged(Suggest answer) {
                    if (answer != earlier) {
                        removeObserver(this);
                        observer.onChanged(answer);
                    }
                }
            });
        }
    };
    /** The message of the last suggestion that failed. */
    public final MutableLiveData<String> suggestionError = new MutableLiveData<>();
    /** Whether the device has a network, as the main screen's receiver last reported it. */
    public final MutableLiveData<Boolean> connectionStatus = new MutableLiveData<>();

    @Inject
    public HomeViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    public void sendSuggestion(String name, String message) {
        compositeDisposable.add(mediaRepository.api.sendSuggestion(name, message)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(suggestionResult::setValue, error -> suggestionError.setValue(error.getMessage())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
