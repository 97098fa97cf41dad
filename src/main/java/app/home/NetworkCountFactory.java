package app.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.ui.browse.NetworkListAdapter;

import com.quareto.data.local.entity.Media;

/**
 * The titles of the network whose id is given, as a live paged list with the adapter's paging
 * settings. kind is the caller's (1: the network dialog, a fresh list) and becomes the source's
 * flags.
 */
public final class NetworkCountFactory implements Function<String, LiveData<PagedList<Media>>> {
    public final NetworkListAdapter adapter;
    public final int kind;

    public NetworkCountFactory(NetworkListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String networkId) {
        return new LivePagedListBuilder<>(adapter.handler.networkDataSourceFactory(networkId, kind != 1, kind == 1),
                adapter.pagingConfig).build();
    }
}
