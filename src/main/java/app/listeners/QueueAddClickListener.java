/*
 * Opens the first quality option's URL together with the response's first stream source in an
 * external player, using the context of the callback's loader controller, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import api.ApiService;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class QueueAddClickListener implements View.OnClickListener {
    public final ArrayList queue;
    public final Dialog dialog;
    public final CommentListResponse source;
    public final QualitySelectionCallback holder;

    public QueueAddClickListener(QualitySelectionCallback holder, ArrayList queue, CommentListResponse source, Dialog dialog) {
        this.holder = holder;
        this.queue = queue;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;

        Context context = holder.source.loader.outer.context;
        // Both the raw queue list and the response's source list must hold at least one element,
        // or get(0) throws IndexOutOfBoundsException.
        String url = ((QualityOption) queue.get(0)).url;
        StreamSource streamSource = (StreamSource) source.getSources().get(0);
        ApiService apiService = holder.source.loader.outer.apiService;
        AppUtils.streamSourceInMxPlayer(context, url, streamSource);

        dialog.hide();
    }
}
