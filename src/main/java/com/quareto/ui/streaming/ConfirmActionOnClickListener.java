/*
 * Confirms a playback choice made in a dialog and then hides that dialog. The constructor used
 * fixes the branch: the activity constructor sets type 0 and starts a stream for the chosen server
 * with the callback. The details-holder constructor sets type 1 and plays the media at the chosen
 * quality through AppUtils, using the fragment's context and settings manager.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;

import app.listeners2.DetailsFragment;
import app.media.MediaItem2;

/**
 * Handles confirm action in dialog flows with type-based behavior.
 * <p>
 * StreamingetailsActivity → Initiates stream playback for selected media/server.
 * DetailsFragment → Confirms playback using selected quality.
 */
public final class ConfirmActionOnClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;
    public final Media media;
    /**
     * Holds the server for type 0 and the quality for type 1; it is passed on unchanged.
     */
    public final String url;
    public final MediaItem2 callback;
    public final Dialog dialog;

    /**
     * Sets type 0, so the click casts the target back to StreamingetailsActivity.
     */
    public ConfirmActionOnClickListener(StreamingetailsActivity target, Media media, String server, MediaItem2 callback, Dialog dialog) {
        this.type = 0;
        this.target = target;
        this.media = media;
        this.url = server;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Sets type 1, so the click takes the default branch and casts the target to
     * DetailsItemHolder.
     */
    public ConfirmActionOnClickListener(DetailsFragment.DetailsItemHolder target, String quality, Media media, MediaItem2 callback, Dialog dialog) {
        this.type = 1;
        this.target = target;
        this.url = quality;
        this.media = media;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DetailsFragment.DetailsItemHolder fragmentHolder;

        switch (this.type) {
            case 0:
                int id = StreamingetailsActivity.DEFAULT_FLAG;
                ((StreamingetailsActivity) this.target).startStream(this.media, this.url, this.callback);
                // hide() rather than dismiss() keeps the dialog instance so it can be shown again.
                this.dialog.hide();
                return;

            default:
                fragmentHolder = (DetailsFragment.DetailsItemHolder) this.target;

                // Plays with a null fourth argument and false as the last flag, passing the
                // quality string as the URL.
                AppUtils.playMedia(fragmentHolder.fragment.context, this.media, fragmentHolder.fragment.settingsManager, null, this.url, false);
                this.dialog.hide();
        }
    }
}
