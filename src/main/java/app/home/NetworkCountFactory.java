package app.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.ObservablePagedList;
import app.paging.Plan2;
import app.ui.browse.NetworkListAdapter;

/**
 * The titles of the network whose id is given, as a live list with the adapter's paging settings.
 * kind is the caller's (1: the network dialog, a fresh list) and becomes the request's flags.
 */
public final class NetworkCountFactory implements Function<String, LiveData<Plan2>> {
    public final NetworkListAdapter adapter;
    public final int kind;

    public NetworkCountFactory(NetworkListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public LiveData<Plan2> apply(String networkId) {
        return new ObservablePagedList(adapter.handler.networkDataSourceFactory(networkId, kind != 1, kind == 1),
                adapter.pagingConfig);
    }
}
