/*
 * Shows the cast member passed in the intent and lists, in a three-column grid, the titles that
 * the view model loads for that member's id; each new list from the view model goes to the grid's
 * adapter.
 */
package com.quareto.ui.casts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ContentRepository;

import com.quareto.R;
import com.quareto.data.model.credits.Cast;
import com.quareto.di.Injectable;
import com.quareto.ui.viewmodels.CastersViewModel;

import core.ActivityInitializer;

/**
 * A cast member's screen, opened with the member under the extra "cast": the member's name and the
 * titles the member plays in, paged as the grid scrolls; a title opens its details screen.
 */
public class CastDetailsActivity extends AppCompatActivity implements Injectable {

    public ViewModelProvider.Factory viewModelFactory;
    public Cast cast;
    public CastersViewModel viewModel;
    public final ContentRepository titles = new ContentRepository();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before anything else so that the fields are filled before the view model factory is
        // read below.
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        // Null when the extra is missing: the name then shows nothing and the view model is never
        // given an id.
        cast = getIntent().getParcelableExtra("cast");
        TextView name = findViewById(R.id.cast_name);
        name.setText(cast != null ? cast.getName() : null);
        RecyclerView grid = findViewById(R.id.cast_titles);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(titles);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CastersViewModel.class);
        // Updates stop with this screen's lifecycle, since the activity is the observer's owner.
        viewModel.titles.observe(this, titles::submitList);
        if (cast != null) {
            // The id goes to the view model as text; the titles for it come back through the
            // observer above.
            viewModel.casterId.setValue(String.valueOf(cast.getId()));
        }
    }
}
