/*
 * Handles a click on one row of a media choice dialog and then hides that dialog; the mode fixed
 * at construction decides how the untyped fields are cast and which action runs. Modes 0 and 1
 * take the first quality option's URL and open it in an external player. Mode 0 passes the Media
 * entity with it, and mode 1 passes the response's first stream source. Any other mode queues a
 * download of the stored URL under the media's title. The five-argument details-holder constructor
 * always selects the download branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import api.ApiService;
import app.listeners2.DetailsFragment;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;
import app.streams.StreamSource;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object media;
    public final int mode;
    public final Serializable list;
    public final Dialog dialog;

    /**
     * The quality argument is not stored; the URL goes into list and the movie into media, which
     * is what the default branch casts them back to.
     */
    public ActionClickListener(DetailsFragment.DetailsItemHolder holder, String url, Media movie, MediaItem2 quality, Dialog dialog) {
        this.mode = 2;
        this.target = holder;
        this.list = url;
        this.media = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

            case 0: {
                QualityCallback holder = (QualityCallback) this.target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) this.list;
                Dialog dialog = this.dialog;

                Context context = holder.outer.loader.outer.context;
                // Only index 0 of the option list is read, so the list must be non-empty or get
                // throws IndexOutOfBoundsException.
                String url = qualities.get(0).url;
                ApiService apiService = holder.outer.loader.outer.apiService;
                Media media = (Media) this.media;
                AppUtils.streamMediaInVlc(context, url, media);

                dialog.hide();
                return;
            }
            case 1: {
                QualityChoiceCallback holder = (QualityChoiceCallback) this.target;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.list;
                CommentListResponse response = (CommentListResponse) this.media;
                Dialog dialog = this.dialog;

                Context context = holder.parentLink.loader.outer.context;
                String url = options.get(0).url;
                // Both the option list and the response's source list must hold at least one
                // element for this click to succeed.
                StreamSource source = (StreamSource) response.getSources().get(0);
                ApiService apiService = holder.parentLink.loader.outer.apiService;
                AppUtils.openVlc(context, url, source);

                dialog.hide();
                return;
            }
            default: {
                DetailsFragment.DetailsItemHolder holder = (DetailsFragment.DetailsItemHolder) this.target;
                String url = (String) this.list;
                Media media = (Media) this.media;
                Dialog dialog = this.dialog;

                AppUtils.enqueueDownload(holder.fragment.context, url, media.getTitle());
                dialog.hide();
            }
        }
    }

    /**
     * The caller picks mode, and list and payload must match the types that mode casts to, or
     * onClick fails with ClassCastException.
     */
    public ActionClickListener(MediaDialogPresenter.MediaDialogCallback holder, ArrayList list, Object payload, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = holder;
        this.list = list;
        this.media = payload;
        this.dialog = dialog;
    }
}
