/*
 * Shows a first-launch screen that lists the entries of the languages_array resource in a vertical
 * RecyclerView and, on right-to-left devices, re-anchors the action button. onCreate runs
 * injection before super.onCreate and inflates the layout through data binding. It then hands the
 * language list, this activity and the preferences editor to the adapter and asks it to redraw.
 * Clicks on the button go to a ClickHandler built with this activity.
 */
package com.quareto.ui.splash;

import databinding.ActivityFirstlaunchBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.ActivityInitializer;

import api.ApiService;

import app.ui.listeners.ClickHandler;

import com.quareto.R;
import com.quareto.di.Injectable;

import java.util.Arrays;
import java.util.List;

import splash.LanguageAdapter;

public class ConfiigurationFirstLaunch extends AppCompatActivity implements Injectable {

    /**
     * Read in onCreate but never assigned in this class, so it must already be set when onCreate
     * runs; it receives the list, context and editor there.
     */
    public LanguageAdapter adapter;
    public ApiService settings;
    public SharedPreferences.Editor editor;

    public List<String> languages;
    public ActivityFirstlaunchBinding binding;

    /**
     * Written into the button's end anchor and end margin when the layout is right-to-left.
     */
    public static final int DEFAULT_VALUE = 0;
    /** Request code of the first-launch screen when it is started for a result. */
    public static final int REQUEST_CODE = 1;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ActivityFirstlaunchBinding) DataBindingUtil.c(R.layout.activity_firstlaunch, this);

        // Arrays.asList gives a fixed-size view over the resource array, so the adapter's list
        // cannot grow or shrink.
        languages = Arrays.asList(getResources().getStringArray(R.array.languages_array));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);

        // The adapter is already attached to the RecyclerView, so the notifyDataSetChanged after
        // these assignments is what makes it draw the new list.
        adapter.languages = languages;
        adapter.context = this;
        adapter.editor = editor;
        adapter.notifyDataSetChanged();

        // Only right-to-left layouts rewrite the button's constraints; left-to-right keeps the
        // layout as inflated.
        if (View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection()) {
            ConstraintSet set = new ConstraintSet();
            // Starts from a copy of the root layout's current constraints, so applying it changes
            // only the button's edited entry.
            set.clone(binding.rootLayout);
            int buttonId = binding.button.getId();
            // An entry is added (setVisibility creates it) when the cloned set has none for the
            // button, so the lookup below finds one.
            if (set.getConstraint(buttonId) == null) {
                set.setVisibility(buttonId, binding.button.getVisibility());
            }
            ConstraintSet.Constraint constraint = set.getConstraint(buttonId);
            if (constraint != null) {
                ConstraintSet.Layout layoutParams = constraint.layout;
                layoutParams.endToEnd = DEFAULT_VALUE;
                layoutParams.endToStart = -1;
                layoutParams.endMargin = DEFAULT_VALUE;
            }
            // Unlike the guarded block above, this dereferences the entry directly, relying on the
            // setVisibility step to have created it.
            set.getConstraint(binding.button.getId()).layout.horizontalBias = 0.5f;
            // Writes the edited copy back onto the root layout; without it the edits stay in the
            // detached set.
            set.applyTo(binding.rootLayout);
            binding.button.setTextDirection(4);
        }

        binding.button.setOnClickListener(new ClickHandler(this, 5));

    }
}
