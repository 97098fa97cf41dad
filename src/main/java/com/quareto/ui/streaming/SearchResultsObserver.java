package com.quareto.ui.streaming;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

/**
 * Observes search results and updates the UI accordingly.
 * <p>
 * When results exist, it populates the adapter and hides error views.
 * When no results are found, it shows an error message with the query.
 */
public final class SearchResultsObserver implements Observer<PagedList> {

    public final StreamingFragment.OnItemSelectedListener parentListener;
    public final String query;

    public SearchResultsObserver(StreamingFragment.OnItemSelectedListener listener, String q) {
        this.parentListener = listener;
        this.query = q;
    }

    @Override
    public final void onChanged(PagedList response) {
        StreamingFragment fragment = this.parentListener.fragment;

        // Only a null response counts as no results. A non-null but empty list still takes this
        // path and hides every empty-state view.
        if (response != null) {
            fragment.adapter.submitList(response);
            // The adapter is attached again on every emission, after the new list has been
            // submitted.
            fragment.binding.recyclerView.setAdapter(fragment.adapter);

            // Hide empty state
            fragment.binding.noResultsView.setVisibility(View.GONE);
            fragment.binding.noResultsLayout.setVisibility(View.GONE);
            fragment.binding.noResultsText.setVisibility(View.GONE);
            fragment.binding.noResultsLayout.setVisibility(View.GONE);
            fragment.binding.noResultsText.setVisibility(View.GONE);

        } else {
            // No results found
            fragment.binding.noResultsLayout.setVisibility(View.VISIBLE);
            fragment.binding.noResultsText.setVisibility(View.VISIBLE);
            // The message uses the query captured when this observer was created. For example,
            // "matrix" gives "No Results found for matrix".
            fragment.binding.noResultsText.setText("No Results found for " + query);
            fragment.binding.noResultsView.setVisibility(View.VISIBLE);
        }
    }
}
