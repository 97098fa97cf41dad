package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.paging.Plan2;
import app.repository.MediaRepository;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The browse-by-network screen's view model: the networks, the chosen network's id, and the paged
 * lists of titles (NetworksPagedListFactory) loaded from the server.
 */
public class NetworksViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** Pages of 12 titles, no placeholders. */
    public final Plan2.AdConfig2 pagedListConfig;
    /** The id of the network whose titles are shown. */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    /** The catalogue's networks, as the server last sent them. */
    public final MutableLiveData<Plan2> networksLiveData = new MutableLiveData<>();
    /** The message of the last failed load. */
    public final MutableLiveData<String> loadError = new MutableLiveData<>();

    public NetworksViewModel(MediaRepository repository) {
        this.repository = repository;
        Plan2.AdConfig2.AdConfigBuilder builder = new Plan2.AdConfig2.AdConfigBuilder();
        builder.enabled = false;
        builder.width = 12;
        builder.height = 12;
        pagedListConfig = builder.size(12).build();
    }

    /** Loads the networks. */
    public void fetchNetworks() {
        compositeDisposable.add(repository.api.getNetworks()
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(networks -> networksLiveData.setValue(Plan2.of(networks, pagedListConfig)),
                        error -> loadError.setValue(error.getMessage())));
    }

    /** The paged list that a source of titles loads, in the background. */
    public LiveData<Plan2> pagedList(Observable<? extends List<?>> source, Plan2.AdConfig2 config) {
        MutableLiveData<Plan2> list = new MutableLiveData<>();
        compositeDisposable.add(source
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(items -> list.setValue(Plan2.of(items, config)),
                        error -> loadError.setValue(error.getMessage())));
        return list;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
