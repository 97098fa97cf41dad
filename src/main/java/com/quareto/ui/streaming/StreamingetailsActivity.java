package com.quareto.ui.streaming;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;

import core.ActivityInitializer;

import databinding.ActivityStreamingDetailsBinding;

import javax.inject.Inject;

/**
 * Details of a live TV channel. The title comes in the intent extra "movie".
 */
public class StreamingetailsActivity extends AppCompatActivity implements Injectable {
    public static final int DEFAULT_FLAG = 0;

    /** The settings manager. */
    @Inject
    public ApiService settingsManager;

    public Media media;
    /** Whether the channel is in the user's watchlist; set with the favorite icon. */
    public boolean isFavorite;
    public ActivityStreamingDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityStreamingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            ((TextView) findViewById(R.id.detail_title)).setText(media.getName());
            ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, media.getVoteAverage()));
            ((TextView) findViewById(R.id.detail_overview)).setText(media.getOverview());
        }
    }
}
