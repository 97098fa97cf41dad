package com.quareto.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.interceptors.MediaApi;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ke.CommentListResponse;

import logging.Logger2;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The settings screen's view model: loads the subscription plans that the screen's plans dialog
 * lists (result).
 */
public class SettingsViewModel extends ViewModel {

    public final MediaApi api;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The plans as the server last sent them. */
    public final MutableLiveData<CommentListResponse> result = new MutableLiveData<>();

    public SettingsViewModel(MediaApi api) {
        this.api = api;
    }

    public void loadPlans() {
        compositeDisposable.add(api.getPlans()
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(result::setValue, error -> Logger2.logger.e("In onError()%s", error.getMessage())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
