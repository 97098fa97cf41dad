/*
 * Handles a dialog button by casting its untyped fields according to an action code supplied by
 * the caller. Code 0 plays the activity's current media at the URL held in data. Any other code
 * opens a stream from the first quality option and the first episode of the first season. Both
 * branches hide the dialog after starting playback.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners2.DetailsFragment;
import app.streams.StreamSource;
import api.ApiService;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.media.MediaItem2;

/**
 * Handles dialog action clicks based on type.
 * <p>
 * Behaviors:
 * 0 → Starts the player for the given URL and hides the dialog.
 * Other → Opens the first source of the first server group with the first quality and hides the dialog.
 */
public final class DialogActionOnClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the default branch, so for those codes the caller must supply
     * the quality list, media and holder callback that branch casts.
     */
    public final int type;

    public final Object target;
    public final Serializable data;
    public final Object item;
    public final Dialog dialog;

    public DialogActionOnClickListener(Object target, Serializable data, Object item, Dialog dialog, int action) {
        this.type = action;
        this.target = target;
        this.data = data;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DetailsFragment.DetailsItemHolder fragmentHolder;
        Context context;

        switch (this.type) {
            case 0:
                StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
                // The media is read from the activity at click time, not taken from the
                // constructor.
                Media media2 = activity.media;
                AppUtils.startPlayer(activity, media2, (String) this.data, (MediaItem2) this.item);
                this.dialog.hide();
                return;

            default:
                fragmentHolder = ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) this.target).holder;

                context = fragmentHolder.fragment.context;
                // Index 0 is read without a size check, so an empty quality list, season list or
                // episode list throws IndexOutOfBoundsException on click.
                String quality = ((QualityOption) ((ArrayList) this.data).get(0)).url;
                // The first season is taken as a ServerGroup and its first episode as the
                // StreamSource that is opened.
                StreamSource source = (StreamSource) ((ServerGroup) ((Media) this.item).getSeasons().get(0)).getEpisodes().get(0);
                ApiService api = fragmentHolder.fragment.settingsManager;

                AppUtils.openSourceStream(context, quality, source, api);
                this.dialog.hide();
        }
    }
}
