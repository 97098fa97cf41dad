/*
 * Opens the chosen source for a media item and hides the dialog. On click it casts the first entry
 * in the first server group's episodes to StreamSource. That entry goes with the source string,
 * the fragment's context and the ApiService to AppUtils.openSourceStream.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import api.ApiService;
import app.misc.AppUtils;
import app.servers.ServerGroup;
import app.streams.StreamSource;

public final class SourceSelectClickListener implements View.OnClickListener {

    public final String source;
    public final DetailsFragment.DetailsItemHolder parentHolder;
    public final Media media;
    public final Dialog dialog;

    public SourceSelectClickListener(DetailsFragment.DetailsItemHolder detailsItemHolder, String source, Media media, Dialog dialog) {
        this.parentHolder = detailsItemHolder;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        DetailsFragment detailsFragment = parentHolder.fragment;
        Context context = detailsFragment.context;
        // Empty seasons or episodes throw IndexOutOfBoundsException here, before the stream opens
        // or the dialog hides.
        StreamSource streamSource = (StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0);
        ApiService apiService = detailsFragment.apiService;
        AppUtils.openSourceStream(context, source, streamSource, apiService);
        // hide keeps the Dialog object for reuse instead of dismissing it.
        dialog.hide();
    }
}
