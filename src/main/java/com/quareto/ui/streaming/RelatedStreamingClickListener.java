/*
 * Replaces the current details screen with one for another Media item: it finishes the activity
 * given as context and starts StreamingetailsActivity with the item as the "movie" extra.
 */
package com.quareto.ui.streaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;

public final class RelatedStreamingClickListener implements View.OnClickListener {
    public final Context context;
    public final Media media;

    public RelatedStreamingClickListener(Context context, Media media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public final void onClick(View it) {

        int noPosition = RelatedstreamingAdapter.StreamingViewHolder.NO_POSITION;
        Context context = this.context;
        ((Activity) context).finish();
        Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", this.media);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
