/*
 * Dispatches callbacks to a stored owner, with an integer `index` choosing between two unrelated
 * behaviors inside `accept`. Index 0 forwards a ListingPage to the owner's postValue; any other
 * index treats the owner as a file manager dialog and stops its pull-to-refresh spinner. The
 * remaining methods ignore `index` and cast the owner to whatever their interface needs, so owner
 * and index must match how the instance is registered.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeFragment2;

import castqueue.CastQueueManager;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import androidx.paging.PagedList;

import handlers.ErrorConsumer;

import java.io.IOException;
import java.util.List;

import listing.ListingPage;

import reactive.Procedure;
import reactive.ValueConsumer;

/**
 * The same class serves several callback roles; only accept consults index.
 */
public final class ConsumerAdapter implements ValueConsumer, CastQueueManager.Callback, com.criteo.publisher.s_2.a_2, ListenerSet.Event, ErrorConsumer, io.sentry.v0_2.b_2, Procedure {
    public final int index;
    public final Object owner;

    public ConsumerAdapter(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ListingPage listingPage = (ListingPage) obj;
                ((androidx.lifecycle.p0_2) this.owner).postValue(listingPage);
                return;
            // Any non-zero index takes this branch; the received list is not used, and its arrival
            // only ends a running refresh.
            default:
                List list = (List) obj;
                SwipeRefreshLayout swipeRefreshLayout = ((FileManagerDialog) this.owner).binding.swipeRefreshLayout;
                // Guarding on isRefreshing avoids calling setRefreshing(false) when no refresh is
                // in progress.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
        }
    }

    @Override // io.sentry.v0_2.b_2
    public final Object d() throws IOException {
        // Delegates to the owner's n(), which may throw the declared IOException.
        return ((io.sentry.w0_2) this.owner).n();
    }

    @Override // reactive.Procedure
    public final void run() {
        PagedList.Config adConfig2 = HomeFragment2.adRequestConfig;
        // A duration of 0 is Toast.LENGTH_SHORT; requireActivity throws IllegalStateException if
        // the fragment is no longer attached when this runs.
        Toast.makeText(((HomeFragment2) this.owner).requireActivity(), R.string.all_notifications_has_been_deleted, 0).show();
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.owner);
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        // Forwards to a static method on the owner's class.
        return com.criteo.publisher.s_2.y1((com.criteo.publisher.s_2) this.owner);
    }
}
