package com.quareto.ui.search;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.p1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;

import window.WindowUtils;

import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.base.BaseActivity;

import app.listeners2.ContentRepository;

/**
 * Opens a bottom-anchored, full-size dialog that shows the titles of the clicked genre in a grid.
 */
public final class GenreClickListener implements View.OnClickListener {
    public final DiscoverStyleAdapter.MainViewHolder holder;
    public final Genre genre;

    // Constructor
    public GenreClickListener(DiscoverStyleAdapter.MainViewHolder holder, Genre genre) {
        this.holder = holder;
        this.genre = genre;
    }

    @Override
    public final void onClick(View view) {
        final DiscoverStyleAdapter.MainViewHolder viewHolder = holder;
        final Genre selectedGenre = genre;

        // Create a new dialog
        final Dialog dialog = new Dialog(viewHolder.adapter.context);

        // Configure the dialog
        final WindowManager.LayoutParams window = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
        com.facebook.appevents.f_2.e(dialog, window);
        window.gravity = Gravity.BOTTOM;
        window.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.height = WindowManager.LayoutParams.MATCH_PARENT;

        final RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        final TextView movieTitle = dialog.findViewById(R.id.movietitle);

        // Set the genre title text
        movieTitle.setText(selectedGenre.getName());

        // Get the adapter and update the genre ID value
        final DiscoverStyleAdapter adapter = viewHolder.adapter;
        final MutableLiveData<String> liveData = adapter.liveData;
        // The genre id is stored as text in the adapter's live data before the list below is
        // derived from it, so the first derived list uses this genre.
        liveData.setValue(String.valueOf(selectedGenre.getId()));

        // Derive the list to observe from the genre ID
        final LiveData pagedList = p1_2.a(liveData, new QueryPagedListFactory(viewHolder));

        // Observer
        final BaseActivity context = (BaseActivity) adapter.context;
        final ContentRepository repository = adapter.repository;
        // The repository is both the observer's target (kind 0 submits items to it) and the grid's
        // adapter below, so new items land in the grid shown. The observer follows the activity's
        // lifecycle and is removed when the dialog is dismissed.
        final SwitchingObserver observer = new SwitchingObserver(repository, 0);
        pagedList.observe(context, observer);
        dialog.setOnDismissListener(d -> pagedList.removeObserver(observer));

        // Set the layout manager and item decoration for the RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.context, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(adapter.context, 0)));

        // Set the adapter
        recyclerView.setAdapter(repository);

        // Show the dialog
        dialog.show();
        // The attributes are applied to the dialog's window after show(), so the bottom gravity
        // and match-parent size take effect on the visible window.
        dialog.getWindow().setAttributes(window);

        // Configure the close button listener
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog));

        // Show the dialog again
        dialog.show();
        dialog.getWindow().setAttributes(window);
    }
}
