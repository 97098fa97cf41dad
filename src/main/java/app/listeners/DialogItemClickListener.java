/*
 * Handles a tap on one row of a quality or link dialog. The type given at construction decides how
 * owner, options and item are cast. The selected url is then handed to an AppUtils web-cast
 * helper, and the dialog is hidden. Types 0, 1 and every other value read the url from a
 * QualityOption list at position; type 2 reads it from the links of the first source. The casts
 * happen only on the tap, so a listener built with a mismatched owner or item throws
 * ClassCastException then, not at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.listeners2.EpisodesAdapter;
import app.listeners2.ListHolder;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import series.SeriesQualityCallback;
import series.SeriesStreamObserver;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class DialogItemClickListener implements View.OnClickListener {
    /**
     * Cases 0, 1 and 2 have their own branches; any other value falls to the default branch,
     * including the 3 set by the second constructor.
     */
    public final int type;
    public final Object owner;
    /**
     * An ArrayList of QualityOption for types 0, 1 and the default, but a CommentListResponse for
     * type 2; position indexes into it in every case.
     */
    public final Object options;
    public final int position;
    /**
     * A Media for type 0, a CommentListResponse for type 1 and the default, and a LatestEpisodes
     * for type 2.
     */
    public final Object item;
    public final Dialog dialog;

    /**
     * The caller must pass a type whose branch matches the runtime classes of owner, options and
     * item.
     */
    public DialogItemClickListener(Object owner, Object options, int position, Object item, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.options = options;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object options = this.options;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // Type 0 reaches the Context through the owner's outer.loader.outer chain and
                // opens the chosen quality url together with the Media.
                AppUtils.openWebCaster(((QualitySelectionCallback3) owner).outer.loader.outer.context, ((QualityOption) ((ArrayList) options).get(this.position)).url, (Media) item);
                dialog.hide();
                return;
            case 1:
                MovieStreamController.StreamLoader.SourceCallback choiceObserver = ((QualitySelectionCallback) owner).source;
                // Only the first source of the response is passed, paired with the url picked from
                // the quality list; an empty source list throws IndexOutOfBoundsException before
                // hide is reached.
                AppUtils.streamSourceInWebCast(choiceObserver.loader.outer.context, ((QualityOption) ((ArrayList) options).get(this.position)).url, (StreamSource) ((CommentListResponse) item).getSources().get(0), choiceObserver.loader.outer.apiService);
                dialog.hide();
                return;
            case 2:
                EpisodesAdapter.SeasonInner holder = ((ListHolder) owner).inner;
                Context context = holder.adapter.context;
                // Here position indexes the links of the first source, not a quality list, because
                // options is the response itself.
                String link = ((StreamLink) ((StreamSource) ((CommentListResponse) options).getSources().get(0)).getLinks().get(this.position)).getLink();
                AppUtils.streamEpisodeInWebCast(context, link, (LatestEpisodes) item);
                dialog.hide();
                return;
            default:
                SeriesQualityCallback callback = (SeriesQualityCallback) owner;
                // The chosen url is opened once, with the first source in item. With an empty source
                // list nothing opens and the dialog stays visible.
                for (StreamSource source : ((CommentListResponse) item).getSources()) {
                    SeriesStreamObserver observer = callback.observer;
                    SerieDetailsActivity activity = observer.activity;
                    String url = ((QualityOption) ((ArrayList) options).get(this.position)).url;
                    AppUtils.streamSourceInWebCast(activity, url, source, activity.apiService);
                    dialog.hide();
                    break;
                }
                return;
        }
    }

    /**
     * Series shortcut: it fixes type at 3, which onClick serves in its default branch.
     */
    public DialogItemClickListener(SeriesQualityCallback owner, CommentListResponse item, ArrayList options, int position, Dialog dialog) {
        this.type = 3;
        this.owner = owner;
        this.item = item;
        this.options = options;
        this.position = position;
        this.dialog = dialog;
    }
}
