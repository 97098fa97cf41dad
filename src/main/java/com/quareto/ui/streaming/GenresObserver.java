package com.quareto.ui.streaming;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quareto.data.model.genres.GenresByID;

/**
 * Observes LiveData changes and updates the filter dropdown with genre options.
 * <p>
 * Populates the spinner and attaches a listener to handle user filter selection.
 */
public final class GenresObserver implements Observer<GenresByID> {

    /**
     * Each observer instance is bound to one fragment; onChanged updates that fragment's binding
     * directly.
     */
    public final StreamingFragment fragment;

    public GenresObserver(StreamingFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(GenresByID genres) {
        StreamingFragment fragment = this.fragment;

        // A non-empty genre list fills the spinner and preselects index 0. An empty list shows the
        // no-results layout and hides the genre row instead.
        if (!genres.getGenres().isEmpty()) {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.noResultsLayout.setVisibility(View.GONE);
            fragment.binding.genresLayout.setVisibility(View.VISIBLE);
            fragment.binding.genresSpinner.setItem(genres.getGenres());
            fragment.binding.genresSpinner.setSelection(0);
            // Every emission installs a new listener bound to this fragment, replacing the one set
            // by the previous emission.
            fragment.binding.genresSpinner.setOnItemSelectedListener(new StreamingFragment.OnItemSelectedListener(fragment));
            return;
        }

        // Fallback state
        fragment.binding.noResultsLayout.setVisibility(View.VISIBLE);
        fragment.binding.genresLayout.setVisibility(View.GONE);
    }
}
