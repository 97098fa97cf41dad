/*
 * Observer that puts each emitted list into the fragment's collection adapter, setting the
 * adapter's activity field, then refreshes every row. Its other callbacks are empty, so errors and
 * completion change nothing.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import app.collections.CollectionAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListObserver implements nq.j_2 {
    public ListObserver(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        // The value is used as a raw List; element types are not checked here.
        List actuals = (List) obj;
        CollectionAdapter adapter = this.fragment.liveAdapter;
        // requireActivity throws IllegalStateException if the fragment is detached when the value
        // arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        adapter.items = actuals;
        adapter.activity = activity;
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
