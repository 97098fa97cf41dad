package com.quareto.ui.trailer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.search.SwitchingObserver;

import java.util.List;

import javax.inject.Inject;

import app.misc.AppUtils;
import core.ActivityInitializer;
import databinding.ActivityTrailerPreviewBinding;

/**
 * The trailer preview of a title (extra "movie", a Media): it plays the title's trailer from the
 * source the settings choose (SwitchingObserver's trailer branch) and shows the title's name,
 * genres, rating and overview, with a button to play the trailer again.
 */
public class TrailerPreviewActivity extends AppCompatActivity {

    /** The SwitchingObserver kind of the trailer branch (any kind past 6). */
    public static final int TRAILER_KIND = 7;

    @Inject
    public api.ApiService settingsManager;
    public ActivityTrailerPreviewBinding binding;
    /** The title shown; the observer fills the screen from it. */
    public final MutableLiveData<Media> media = new MutableLiveData<>();
    /** The link of the trailer last started, and whether it is a YouTube one. */
    public String trailerLink;
    public boolean youtubeTrailer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityTrailerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        media.observe(this, new SwitchingObserver(this, TRAILER_KIND));
        Media title = getIntent().getParcelableExtra("movie");
        if (title != null) {
            media.setValue(title);
        }
    }

    /** The "All" trailer source: the trailer link when there is one, else the preview. */
    public void playTrailers(String trailerUrl, String name, String backdrop, String previewPath) {
        if (trailerUrl != null && !trailerUrl.isEmpty()) {
            playTrailer(trailerUrl, name, backdrop, true);
        } else if (previewPath != null && !previewPath.isEmpty()) {
            playTrailer(previewPath, name, backdrop, false);
        } else {
            app.misc.AppDialogs.showNoTrailerDialog(this);
        }
    }

    /** Plays a trailer in the embedded player; youtube tells a YouTube link from a preview file. */
    public void playTrailer(String link, String name, String backdrop, boolean youtube) {
        trailerLink = link;
        youtubeTrailer = youtube;
        AppUtils.startTrailer(this, link, name, backdrop, settingsManager, link);
    }

    /** Shows the title's genres, comma separated. */
    public void setupGenres(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(genre.getName());
            }
        }
        binding.textGenres.setText(names);
    }

    /** Shows the title's rating (out of 10) as stars out of 5. */
    public void setupRating(float voteAverage) {
        binding.ratingBar.setRating(voteAverage / 2);
        binding.textRating.setText(String.valueOf(voteAverage));
    }

    /** The play button plays the title's trailer again, from the same source. */
    public void setupActions(Media title) {
        binding.playButton.setOnClickListener(v -> {
            if (trailerLink != null) {
                playTrailer(trailerLink, title.getName(), title.getBackdropPath(), youtubeTrailer);
            } else {
                app.misc.AppDialogs.showNoTrailerDialog(this);
            }
        });
        binding.playButton.setVisibility(View.VISIBLE);
    }
}
