/*
 * Observes the result of a watchlist removal and shows a short "Removed From Watchlist" toast in
 * the fragment's context when a result arrives. The other callbacks are empty, so an error gives
 * the user no message.
 */
package app.listeners2;

import android.widget.Toast;

import watchlist.WatchlistResponse;

import org.jetbrains.annotations.NotNull;

public final class WatchlistObserver implements nq.j_2 {
    private final DetailsFragment.DetailsItemHolder holder;

    public WatchlistObserver(DetailsFragment.DetailsItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(@NotNull Object o) {
        // A value that is not a WatchlistResponse throws ClassCastException before the toast
        // appears.
        WatchlistResponse response = (WatchlistResponse) o;
        Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void b(@NotNull oq.b_2 disposable) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }
}
