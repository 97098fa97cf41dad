/*
 * Plays a chosen stream in one of two ways, set by which constructor built the listener. Kind 0
 * follows a QualitySelectionCallback3 to the stream controller and hands the first QualityOption's
 * URL and the Media to an AppUtils streaming helper. Kind 1 follows a DetailsFragment item holder
 * to its fragment and hands the URL at `position`, plus the first episode of the first season, to
 * another AppUtils helper. Both hide the dialog afterwards.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.DetailsFragment;
import presenter.MediaDialogPresenter;
import app.media.MediaItem2;
import app.quality.QualityOption;
import api.ApiService;
import app.servers.ServerGroup;
import app.streams.StreamSource;
import app.misc.AppUtils;

public final class StreamPlayClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the QualitySelectionCallback3 path and 1 for the
     * DetailsFragment path. onClick treats anything other than 0 as 1.
     */
    public final int kind;

    /**
     * Declared as MediaDialogPresenter.MediaDialogCallback so one field can hold either owner
     * type. onClick casts it back according to `kind`.
     */
    public final MediaDialogPresenter.MediaDialogCallback owner;
    public final ArrayList items;
    public final int position;
    public final Media media;
    public final Dialog dialog;

    public StreamPlayClickListener(QualitySelectionCallback3 owner, ArrayList items, Media media, int position, Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.items = items;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Kind 1 constructor, which takes its arguments in a different order from the kind 0 one.
     */
    public StreamPlayClickListener(int position, Dialog dialog, Media media, ArrayList items, DetailsFragment.DetailsItemHolder.MediaHolderCallback owner) {
        this.kind = 1;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = this.items;
        Dialog d_dialog = this.dialog;
        int i10 = this.position;
        Media media = this.media;
        Object obj = this.owner;

        switch (kind) {
            case 0:
                // Kind 0 reads index 0 and ignores `position`, so `items` must be non-empty.
                MovieStreamController.StreamLoader streamLoader = ((QualitySelectionCallback3) obj).outer.loader;
                Context context = streamLoader.outer.context;
                String url = ((QualityOption) arrayList.get(0)).url;
                ApiService apiService = streamLoader.outer.apiService;
                AppUtils.streamMediaInVlc(context, url, media);
                d_dialog.hide();
                break;

            default: // case 1
                DetailsFragment.DetailsItemHolder.MediaHolderCallback selection = (DetailsFragment.DetailsItemHolder.MediaHolderCallback) obj;
                DetailsFragment.DetailsItemHolder detailsItemHolder = selection.holder;
                Context context2 = detailsItemHolder.this$0.context;
                // Kind 1 uses `position`, so it must be a valid index into `items`.
                String url2 = ((QualityOption) arrayList.get(i10)).url;
                // getSeasons() and the first group's getEpisodes() must both be non-empty. Their
                // first elements are cast to ServerGroup and StreamSource.
                StreamSource streamSource = (StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0);
                ApiService apiService2 = detailsItemHolder.this$0.apiService;
                AppUtils.streamSourceInMxPlayer(context2, url2, streamSource);
                d_dialog.hide();
                break;
        }
    }
}
