/*
 * Observer that puts each emitted list into the fragment's cast adapter with the fragment's
 * activity and refreshes every row. Its subscribe, error and completion callbacks are empty, so an
 * error leaves the adapter unchanged.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import cast.CastAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemListObserver implements nq.j_2 {
    public ItemListObserver(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        // The value is used as a raw List; element types are not checked here.
        List actuals = (List) obj;
        CastAdapter adapter = this.fragment.castAdapter;
        // requireActivity throws IllegalStateException if the fragment is detached when the list
        // arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        adapter.items = actuals;
        adapter.context = activity;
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
