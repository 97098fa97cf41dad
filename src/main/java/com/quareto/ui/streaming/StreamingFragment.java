package com.quareto.ui.streaming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.p1_2;
import androidx.recyclerview.widget.GridLayoutManager;

import app.callbacks.BookmarkResumeListener;
import app.callbacks.StreamingGenresPagedFactory;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;

import com.quareto.data.model.genres.Genre;
import com.quareto.di.Injectable;
import com.quareto.ui.viewmodels.StreamingGenresViewModel;

import databinding.FragmentStreamingBinding;

import javax.inject.Inject;

/**
 * The live TV tab of the main screen: the genres of the server's channels in a spinner
 * (GenresObserver), the chosen genre's channels in a paged grid (SearchResultsObserver over
 * StreamingGenresAdapter: a tap opens the channel's details); pull to refresh loads both again
 * (BookmarkResumeListener).
 */
public class StreamingFragment extends Fragment implements Injectable {

    /** The key of a genre's channels among the server's paged lists. */
    public static final String GENRE_KEY = "streaming-";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public FragmentStreamingBinding binding;
    public StreamingGenresViewModel viewModel;
    public StreamingGenresAdapter adapter;
    /** The channels of the genre chosen last (viewModel.genres), paged. */
    public LiveData channels;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStreamingBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        adapter = new StreamingGenresAdapter(requireActivity());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(requireActivity(), 0)));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new BookmarkResumeListener(this, 2));
        channels = p1_2.a(viewModel.genres, new StreamingGenresPagedFactory(viewModel));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.genresList.observe(getViewLifecycleOwner(), new GenresObserver(this));
        loadGenres();
    }

    /**
     * Asks the server for the channels' genres (the spinner then shows the first genre's channels)
     * and, once a genre is chosen, for its channels again.
     */
    public void loadGenres() {
        viewModel.fetchStreamingGenres();
        if (viewModel.genres.getValue() != null) {
            viewModel.genres.setValue(viewModel.genres.getValue());
        }
    }

    /** Shows the channels of a genre in the grid (the spinner's choice). */
    public void showGenre(Genre genre, OnItemSelectedListener listener) {
        channels.removeObservers(getViewLifecycleOwner());
        channels.observe(getViewLifecycleOwner(), new SearchResultsObserver(listener, genre.getName()));
        viewModel.genres.setValue(GENRE_KEY + genre.getId());
    }

    /** The genre spinner's listener: the chosen genre's channels fill the grid. */
    public static final class OnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public final StreamingFragment fragment;

        public OnItemSelectedListener(StreamingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            fragment.showGenre((Genre) parent.getItemAtPosition(position), this);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
