/*
 * Observer that, on each emitted value, takes the network list from a GenresByID and puts it into
 * the fragment's preview adapter together with the fragment's activity, then refreshes the
 * adapter. The subscribe, error and completion callbacks do nothing, so a failed load leaves the
 * adapter's earlier items in place.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import app.networks.NetworkAdapter;
import com.quareto.data.model.genres.GenresByID;
import com.quareto.data.model.networks.Network;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GenresObserver implements nq.j_2 {
    public GenresObserver(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        // a() is the value callback. An emitted value that is not a GenresByID throws
        // ClassCastException here.
        GenresByID networks = (GenresByID) obj;
        NetworkAdapter adapter = this.fragment.previewAdapter;
        List<Network> list = networks.getNetworks();
        // requireActivity throws IllegalStateException if the fragment has been detached before
        // the value arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        adapter.items = list;
        adapter.context = activity;
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void b(@NotNull oq.b_2 disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    public final HomeFragment2 fragment;
}
