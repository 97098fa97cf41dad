/*
 * Click handler for a playback option, whose action depends on `kind`, fixed at construction. Kind
 * 0 takes the link at `index` from the first source of a CommentListResponse and passes it, with
 * the History item, to StreamLoader.playEpisode. Other kinds take the url of the QualityOption at
 * `index` and pass it, with a LatestEpisodes item, to AppUtils.streamEpisodeInWebCast. Every
 * branch then hides the dialog rather than dismissing it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.listeners2.FeaturedAdapter;
import app.listeners2.ListHolder;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class ActionClickListener7 implements View.OnClickListener {
    // Selects which of the three actions this listener performs.
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind. onClick casts them back according to
     * `kind`, so a target or data of the wrong type fails with ClassCastException on click.
     */
    public final Object target, data;
    public final Parcelable item;
    /**
     * Index into the list that onClick reads: the source's link list for kind 0, and the
     * QualityOption list otherwise. An out-of-range value throws IndexOutOfBoundsException on
     * click.
     */
    public final int index;
    public final Dialog dialog;

    /**
     * Always kind 0: `target` is a SourceCallback, `data` a CommentListResponse and `item` a
     * History.
     */
    public ActionClickListener7(MovieStreamController.StreamLoader.SourceCallback target, CommentListResponse data, History item, int index, Dialog dialog) {
        kind = 0;
        this.target = target;
        this.data = data;
        this.item = item;
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MovieStreamController.StreamLoader.SourceCallback observer = (MovieStreamController.StreamLoader.SourceCallback) target;
                CommentListResponse response = (CommentListResponse) data;
                // Only the first source is read, and `index` picks among its links. An empty
                // sources list throws before anything plays.
                List<StreamLink> links = ((StreamSource) response.getSources().get(0)).getLinks();
                String link = links.get(index).getLink();
                MovieStreamController.StreamLoader.playEpisode(observer.loader, response, (History) this.item, index, link);
                // Runs after playEpisode returns, so if that call throws, the dialog stays
                // visible.
                dialog.hide();
                break;
            case 1:
                FeaturedAdapter.HolderInner holderInner = ((ListHolder) target).viewHolder;
                Context context = holderInner.adapter.context;
                String url = ((ArrayList<QualityOption>) data).get(index).url;
                ApiService apiService = holderInner.adapter.apiService;
                AppUtils.streamEpisodeInWebCast(context, url, (LatestEpisodes) item);
                dialog.hide();
                break;
            default:
                FeaturedAdapter.HolderInner featuredHolder = ((ListHolder) target).viewHolder;
                AppUtils.streamEpisodeInWebCast(featuredHolder.outer.context, ((ArrayList<QualityOption>) data).get(index).url, (LatestEpisodes) item);
                dialog.hide();
                break;
        }
    }

    /**
     * Stores `kind` unchanged. Any value other than 0 and 1 falls to the default branch, and both
     * of those branches need `data` to be a QualityOption list and `item` a LatestEpisodes.
     */
    public ActionClickListener7(MediaDialogPresenter.MediaDialogCallback target, ArrayList data, int i, LatestEpisodes item, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.index = i;
        this.item = item;
        this.dialog = dialog;
    }
}
