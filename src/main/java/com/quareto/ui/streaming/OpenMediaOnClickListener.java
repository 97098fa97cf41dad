/*
 * Starts StreamingetailsActivity for the media bound to a genre list item, reaching the adapter's
 * context through the view holder. The media travels in the intent under the key "movie", the same
 * key the home-genre listener uses.
 */
package com.quareto.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;

/**
 * Opens media details when an item in the genre list is tapped.
 */
public final class OpenMediaOnClickListener implements View.OnClickListener {
    public final StreamingGenresAdapter.ItemViewHolder holder;
    public final Media media;

    public OpenMediaOnClickListener(StreamingGenresAdapter.ItemViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        int position = StreamingGenresAdapter.ItemViewHolder.NO_POSITION;

        StreamingGenresAdapter.ItemViewHolder holder = this.holder;
        // getClass() throws NullPointerException if the holder is null, before the adapter is read
        // or an intent is built.
        holder.getClass();
        StreamingGenresAdapter adapter = holder.adapter;

        Intent intent = new Intent(adapter.context, StreamingetailsActivity.class);
        // putExtra accepts a Media here only through its Parcelable or Serializable overload, so
        // Media is one of those types.
        intent.putExtra("movie", this.media);
        adapter.context.startActivity(intent);
    }
}
