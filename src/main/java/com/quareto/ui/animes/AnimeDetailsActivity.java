package com.quareto.ui.animes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;
import com.quareto.ui.viewmodels.AnimeViewModel;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * Details of an anime. The title comes in the intent extra "movie"; loadAnimeData() shows the
 * anime as the view model last loaded it.
 */
public class AnimeDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int NO_FLAGS = 0;
    /** NO_FLAGS under the name the watchlist observer reads. */
    public static final int DEFAULT_FLAG = NO_FLAGS;

    @Inject
    public RegisterViewModel playerHelper;
    @Inject
    public MediaRepository detailsHelper;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public api.ApiService settings;

    public databinding.ActivityAnimeDetailsBinding binding;
    /** Whether the anime is in the watchlist, as the server last said (LiveDataObserver kind 2). */
    public boolean loadingDone;
    /** The related titles' row. */
    public app.listeners2.RelatedItemsAdapter historyHelper;
    /** The episodes' row. */
    public final app.lists.EpisodeListAdapter episodeAdapter = new app.lists.EpisodeListAdapter();

    public AnimeViewModel animeViewModel;
    public Media media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = databinding.ActivityAnimeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        historyHelper = new app.listeners2.RelatedItemsAdapter(new app.misc.UiStateModel(), settings);
        animeViewModel.related.observe(this, new app.details.DataObserver(this, 0));
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            animeViewModel.loadRelated(media.getId());
            showMedia(media);
        }
    }

    /** Shows the anime that the view model loads (refreshMedia), from now on. */
    public void loadAnimeData() {
        animeViewModel.animeDetail.removeObservers(this);
        animeViewModel.animeDetail.observe(this, loaded -> {
            if (loaded != null) {
                media = loaded;
                showMedia(loaded);
            }
        });
    }

    public void showMedia(Media anime) {
        ((TextView) findViewById(R.id.detail_title)).setText(anime.getName());
        ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, anime.getVoteAverage()));
        ((TextView) findViewById(R.id.detail_overview)).setText(anime.getOverview());
    }
}
