/*
 * Sends the quality option at index to the web cast launcher when clicked, together with the first
 * source of the stream holder and the controller's ApiService, then hides the dialog. The context
 * and services come from the CastQualityCallback's wrapped loader and its outer controller.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import java.util.ArrayList;

public final class SourceSelectClickListener implements View.OnClickListener {

    public final CastQualityCallback parent;

    public final int index;

    public final ArrayList qualities;

    public final ke.CommentListResponse holder;

    public final Dialog dialog;

    public SourceSelectClickListener(
            CastQualityCallback ref,
            ArrayList list,
            int idx,
            ke.CommentListResponse streamHolder,
            Dialog dialog) {

        this.parent = ref;
        this.qualities = list;
        this.index = idx;
        this.holder = streamHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        MovieStreamController.StreamLoader.CastCallback captured
                = parent.callback;

        MovieStreamController.StreamLoader loaderHost
                = captured.loader;

        MovieStreamController controller
                = loaderHost.outer;

        android.content.Context context = controller.context;

        // index must be within qualities; e.g. index 0 sends the first option's URL.
        app.quality.QualityOption qualityOption
                = (app.quality.QualityOption) qualities.get(index);

        String qualityUrl = qualityOption.url;

        // Only source 0 is used, so a holder with no sources throws.
        app.streams.StreamSource source
                = (app.streams.StreamSource) holder.getSources().get(0);

        api.ApiService api = loaderHost.outer.apiService;

        AppUtils.streamSourceInWebCast(context, qualityUrl, source, api);

        dialog.hide();
    }
}
