/*
 * Starts a stream for the activity's current media at the URL fixed at construction when the
 * dialog's confirm view is clicked, then hides the dialog.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;

import app.media.MediaItem2;

/**
 * Handles confirm action in streaming dialog.
 * <p>
 * Triggers stream playback using selected URL and media metadata.
 */
public final class StreamingDialogOnClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final String url;
    public final Dialog dialog;

    public StreamingDialogOnClickListener(StreamingetailsActivity a, String s, MediaItem2 item, Dialog d) {
        this.activity = a;
        this.url = s;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        StreamingetailsActivity activity = this.activity;
        // The media is read from the activity at click time, so it reflects what the activity
        // holds then rather than when the listener was built.
        Media media = activity.media;
        // startStream is given null as its third argument.
        activity.startStream(media, this.url, null);
        // hide() keeps the dialog instance for reuse instead of dismissing it.
        this.dialog.hide();
    }
}
