/*
 * Pauses the featured list's auto-scroll while the user drags it or it settles, and restarts it
 * once scrolling comes to rest, using the handler and runnable held by HomeFragment2.
 */
package app.home;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment2 fragment;

    public HomeScrollListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i2) {
        super.onScrollStateChanged(recyclerView, i2);
        int i3 = 2;
        HomeFragment2 fragment = this.fragment;
        // State 1 (dragging) and state 2 (settling) fall through to removing the pending runnable;
        // 0 (idle) restarts; any other value does nothing.
        if (i2 != 1) {
            if (i2 != i3) {
                if (i2 == 0) {
                    fragment.startAutoScroll();
                    return;
                }
                return;
            }
        }
        Handler handler = fragment.autoScrollHandler;
        // The handler may be null if auto-scroll was never started.
        if (handler != null) {
            handler.removeCallbacks(fragment.autoScrollRunnable);
        }
    }
}
