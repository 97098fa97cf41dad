package com.quareto.ui.seriedetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * Details of a series. The title comes in the intent extra "movie".
 */
public class SerieDetailsActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    public Media media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_details);
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            ((TextView) findViewById(R.id.detail_title)).setText(media.getName());
            ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, media.getVoteAverage()));
            ((TextView) findViewById(R.id.detail_overview)).setText(media.getOverview());
        }
    }
}
