/*
 * Starts StreamingetailsActivity for the media bound to a home-genre item, reaching the adapter's
 * context through the view holder. The media is placed in the intent under the key "movie", so it
 * is available to that screen under that key.
 */
package com.quareto.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;

/**
 * Opens media details when item in home genre section is tapped.
 */
public final class OpenMediaHomeOnClickListener implements View.OnClickListener {

    public final StreamingGenresHomeAdapter.ItemViewHolder holder;
    public final Media media;

    public OpenMediaHomeOnClickListener(StreamingGenresHomeAdapter.ItemViewHolder h, Media m) {
        this.holder = h;
        this.media = m;
    }

    @Override
    public final void onClick(View v) {
        int position = StreamingGenresHomeAdapter.ItemViewHolder.NO_POSITION;

        StreamingGenresHomeAdapter.ItemViewHolder holder = this.holder;
        // getClass() throws NullPointerException if the holder is null, before any intent is
        // built.
        holder.getClass();
        StreamingGenresHomeAdapter adapter = holder.adapter;

        Intent intent = new Intent(adapter.context, StreamingetailsActivity.class);
        // putExtra accepts a Media here only through its Parcelable or Serializable overload, so
        // Media is one of those types.
        intent.putExtra("movie", this.media);
        adapter.context.startActivity(intent);
    }
}
