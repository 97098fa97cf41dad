/*
 * Shows a search response on the discover screen. The result list goes to both the fragment and
 * its adapter, and the screen switches between the result list and the no-results view.
 */
package com.google.firebase.messaging;

import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.search.DiscoverFragment;
import com.quareto.ui.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import ke.CommentListResponse;

/**
 * The search screen's result handler (an R8 lambda parked in this package): shows the titles
 * found for a query, or the no-results view when there are none.
 */
public final class b0_2 implements Consumer<Object> {

    public final DiscoverFragment fragment;

    public b0_2(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        CommentListResponse response = (CommentListResponse) value;
        // A null media list counts as empty. Either way, a fresh list is used, so later changes to
        // the response's own list don't reach the fragment or the adapter.
        List<Media> items = response.getMediaList() != null ? new ArrayList<>(response.getMediaList()) : new ArrayList<>();
        fragment.mediaList = items;
        // Both outcomes end the query, so the progress bar and the empty-query view are hidden
        // before the branch.
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.emptyQueryView.setVisibility(View.GONE);
        if (items.isEmpty()) {
            fragment.binding.searchRecyclerView.setVisibility(View.GONE);
            fragment.binding.noResults.setVisibility(View.VISIBLE);
            return;
        }
        fragment.binding.noResults.setVisibility(View.GONE);
        fragment.binding.searchRecyclerView.setVisibility(View.VISIBLE);
        SearchAdapter adapter = fragment.searchAdapter;
        adapter.media = items;
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        // The adapter's context and URL provider are refreshed before notifyDataSetChanged rebinds
        // its rows.
        adapter.context = fragment.requireActivity();
        adapter.urlProvider = fragment.settings;
        adapter.notifyDataSetChanged();
    }
}
