/*
 * Starts playback of a chosen quality for a media item and then hides the chooser dialog. It takes
 * the stream URL from the list entry at the stored position and plays the media with the
 * fragment's settings manager passed in as the ApiService.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import api.ApiService;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.quality.QualityOption;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final class MediaOptionClickListener implements View.OnClickListener {
    private final SeasonHolder owner;
    /**
     * Raw list whose entries are cast to QualityOption on click. Any other element type throws
     * ClassCastException there.
     */
    private final ArrayList items;
    private final int position;
    private final Media media;
    private final int index;
    private final Dialog dialog;

    public MediaOptionClickListener(int position, int index, Dialog dialog, Media media, ArrayList items, SeasonHolder owner) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DetailsFragment.DetailsItemHolder holder = owner.detailsHolder;
        Context context = holder.fragment.context;
        // The position must be a valid index into items, or get throws.
        String url = ((QualityOption) items.get(position)).url;
        ApiService apiService = holder.fragment.settingsManager;
        Media media = this.media;
        MediaItem2 mediaItem = (MediaItem2) media.getVideos().get(index);
        AppUtils.playMedia(context, media, apiService, null, url, false);
        // The dialog is hidden only after playMedia returns. If that call throws, the dialog stays
        // open.
        dialog.hide();
    }
}
