package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.paging.WholeListSource;
import app.repository.MediaRepository;

import com.quareto.data.model.networks.Network;

/**
 * The browse-by-network screens' view model: the networks (one page, as the server sends them
 * all), the chosen network's id, and the paging settings of the network's titles
 * (NetworksPagedListFactory).
 */
public class NetworksViewModel extends ViewModel {

    public final MediaRepository repository;
    /** Pages of 12 titles, no placeholders. */
    public final PagedList.Config pagedListConfig;
    /** The id of the network whose titles are shown. */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    /** Set by fetchNetworks: the networks are (re)loaded. */
    private final MutableLiveData<Boolean> fetch = new MutableLiveData<>();
    /** The catalogue's networks, as the server last sent them. */
    public final LiveData<PagedList<Network>> networksLiveData;

    public NetworksViewModel(MediaRepository repository) {
        this.repository = repository;
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        pagedListConfig = builder.setPageSize(12).build();
        networksLiveData = Transformations.switchMap(fetch, again -> new LivePagedListBuilder<>(
                new WholeListSource<>(() -> repository.api.getNetworks(repository.settings.getSettings().key).blockingFirst().getNetworks()), pagedListConfig).build());
    }

    /** Loads the networks. */
    public void fetchNetworks() {
        fetch.setValue(Boolean.TRUE);
    }
}
