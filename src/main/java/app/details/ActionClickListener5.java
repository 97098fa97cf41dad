/*
 * Click handler that plays a chosen stream and then hides its dialog, with the mode deciding how
 * the untyped fields are read. Mode 0 reads holder as an AdController.AdHost, items as a
 * StreamSource and extra as a URL string. Any other mode reads holder as a ListHolder, items as a
 * list of QualityOption and extra as a LatestEpisodes. The fields are fixed at construction, so
 * each instance takes one branch.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

import app.listeners2.FeaturedAdapter;
import app.listeners2.ListHolder;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class ActionClickListener5 implements View.OnClickListener {
    public final Object holder;
    public final Object items;
    public final int index;
    public final Object extra;
    public final Dialog dialog;
    public final int mode;

    public ActionClickListener5(Object holder, Object items, int index, Object extra, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AdController.AdHost adHost = (AdController.AdHost) this.holder;
                StreamSource streamSource = (StreamSource) this.items;
                // Always passes the source's first link, so a source with no links makes get(0)
                // throw before the dialog is hidden.
                adHost.playStream(this.index, (String) this.extra, streamSource, (StreamLink) streamSource.getLinks().get(0));
                this.dialog.hide();
                return;
            }
            default: {
                FeaturedAdapter.HolderInner holderInner = ((ListHolder) this.holder).viewHolder;
                // index selects the quality option; its url and the episode in extra go to
                // AppUtils.playEpisode with the context of the adapter that owns the holder.
                AppUtils.playEpisode(holderInner.outer.context, ((QualityOption) ((ArrayList) this.items).get(this.index)).url, (LatestEpisodes) this.extra);
                this.dialog.hide();
                return;
            }
        }
    }
}
