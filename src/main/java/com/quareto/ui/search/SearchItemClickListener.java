/*
 * Opens the details screen that matches a search result's media type when its row is clicked. The
 * click reads the type from the bound Media, picks one of four activities by it, and starts that
 * activity from the adapter's context with the Media under the extra key "movie".
 */
package com.quareto.ui.search;

import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;

public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchAdapter.SearchViewHolder holder;
    public final Media media;

    // Constructor
    public SearchItemClickListener(SearchAdapter.SearchViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        final SearchAdapter.SearchViewHolder viewHolder = holder;
        final Media currentMedia = media;

        // Types are matched exactly and case-sensitively, so "Streaming" needs its capital S while
        // the others are lowercase. A null type or any other type matches no branch, and the click
        // does nothing.
        if ("anime".equals(currentMedia.getType())) {
            final Intent intent = new Intent(viewHolder.adapter.context, AnimeDetailsActivity.class);
            // Every branch uses the key "movie", even for anime, streaming and series, so each
            // target activity reads the same extra.
            intent.putExtra("movie", currentMedia);
            viewHolder.adapter.context.startActivity(intent);
        } else if ("Streaming".equals(currentMedia.getType())) {
            final Intent intent = new Intent(viewHolder.adapter.context, StreamingetailsActivity.class);
            intent.putExtra("movie", currentMedia);
            viewHolder.adapter.context.startActivity(intent);
        } else if ("movie".equals(currentMedia.getType())) {
            final Intent intent = new Intent(viewHolder.adapter.context, MovieDetailsActivity.class);
            intent.putExtra("movie", currentMedia);
            viewHolder.adapter.context.startActivity(intent);
        } else if ("serie".equals(currentMedia.getType())) {
            final Intent intent = new Intent(viewHolder.adapter.context, SerieDetailsActivity.class);
            intent.putExtra("movie", currentMedia);
            viewHolder.adapter.context.startActivity(intent);
        }
    }
}
