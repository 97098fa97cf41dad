package com.quareto.ui.seriedetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;

import api.ApiService;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * Details of a series. The title comes in the intent extra "movie".
 */
public class SerieDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int NO_FLAGS = 0;
    /** NO_FLAGS under the name the report dialog's close button reads. */
    public static final int DEFAULT_FLAG = NO_FLAGS;
    public static final int REQUEST_CODE = 0;

    /** The settings manager. */
    @Inject
    public ApiService apiService;

    public Media media;
    /** The token manager: a null access token means nobody is signed in. */
    public app.managers.RegisterViewModel authManager;
    /** The account requests (ratings) of the signed-in user. */
    public repository.AuthRepository authRepository;
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
    public com.quareto.ui.viewmodels.SerieDetailViewModel viewModel;
    /** viewModel under the name the comments dialog reads (loadComments, comments). */
    public com.quareto.ui.viewmodels.SerieDetailViewModel commentsViewModel;
    /** The catalogue repository (comment requests). */
    public app.repository.MediaRepository mediaRepository;
    /** The comments dialog's list, made anew each time the dialog opens. */
    public app.analytics.AnalyticsTracker commentsAdapter;
    public databinding.ActivitySerieDetailsBinding binding;
    /** The app's preferences ("wifi_check" before a trailer plays). */
    public android.content.SharedPreferences sharedPreferences;
    /** The settings manager under the name the trailer button reads. */
    public ApiService settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_details);
        binding = databinding.ActivitySerieDetailsBinding.bind(findViewById(R.id.root_layout));
        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.SerieDetailViewModel.class);
        commentsViewModel = viewModel;
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            ((TextView) findViewById(R.id.detail_title)).setText(media.getName());
            ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, media.getVoteAverage()));
            ((TextView) findViewById(R.id.detail_overview)).setText(media.getOverview());
        }
    }
}
