package com.quareto.ui.moviedetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * Details of a movie. The title comes in the intent extra "movie".
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public Media media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            ((TextView) findViewById(R.id.detail_title)).setText(media.getTitle());
            ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, media.getVoteAverage()));
            ((TextView) findViewById(R.id.detail_overview)).setText(media.getOverview());
        }
    }
}
