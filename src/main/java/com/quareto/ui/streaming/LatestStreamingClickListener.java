/*
 * Opens StreamingetailsActivity for one Media item when a latest-streaming row is clicked, passing
 * the item as the "movie" extra.
 */
package com.quareto.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;

public final class LatestStreamingClickListener implements View.OnClickListener {
    public final LatestStreamingAdapter.StreamingViewHolder holder;
    public final Media media;
    public LatestStreamingClickListener(LatestStreamingAdapter.StreamingViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        final int noPosition = LatestStreamingAdapter.StreamingViewHolder.NO_POSITION;
        LatestStreamingAdapter.StreamingViewHolder holder = this.holder;

        LatestStreamingAdapter adapter = holder.adapter;
        // The context comes from the holder's owning adapter, so that adapter's context field must
        // still be set when the click arrives.
        Intent intent = new Intent(adapter.context, StreamingetailsActivity.class);
        intent.putExtra("movie", this.media);
        adapter.context.startActivity(intent);
    }
}
