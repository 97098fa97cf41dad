/*
 * Opens the stream picked in a link or quality dialog and then hides the dialog. Each of the three
 * constructors fixes the type: the QualitySelectionCallback one sets 0, the StreamLinkObserver one
 * sets 1, and the QualityPickerCallback one sets 2, which lands in the default branch. For types 0
 * and 2, position selects a QualityOption in extra; for type 1 it selects a link of the response's
 * first source.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.FeaturedAdapter;
import app.listeners2.StreamLinkObserver;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import app.download.QualityPickerCallback;
import app.download.StreamLinkCallback;
import app.misc.AppUtils;
import api.ApiService;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class LinkOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final CommentListResponse response;
    public final int position;
    /**
     * extra is an ArrayList of QualityOption for types 0 and 2, and a LatestEpisodes for type 1.
     */
    public final Object extra;
    public final Dialog dialog;

    public LinkOptionClickListener(QualitySelectionCallback owner, ArrayList extra, int position,
            CommentListResponse response, Dialog dialog) {
        this.type = 0;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
        this.response = response;
        this.dialog = dialog;
    }

    public LinkOptionClickListener(QualityPickerCallback owner, CommentListResponse response, ArrayList extra,
            int position, Dialog dialog) {
        this.type = 2;
        this.owner = owner;
        this.response = response;
        this.extra = extra;
        this.position = position;
        this.dialog = dialog;
    }

    public LinkOptionClickListener(int position, Dialog dialog, LatestEpisodes extra, CommentListResponse response,
            StreamLinkObserver owner) {
        this.type = 1;
        this.owner = owner;
        this.response = response;
        this.position = position;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Context and ApiService come from the controller reached through the
                    // callback's loader; only the response's first source is opened, with the url
                    // of the option at position.
                    var callback = ((QualitySelectionCallback) owner).source;
                    Context context = callback.loader.outer.context;
                    String label = ((QualityOption) ((ArrayList) extra).get(position)).url;
                    StreamSource source = (StreamSource) response.getSources().get(0);
                    ApiService apiService = callback.loader.outer.apiService;
                    AppUtils.openSourceStream(context, label, source, apiService);
                    dialog.hide();
                    return;
                }
            case 1:
                {
                    FeaturedAdapter.HolderInner holder = ((StreamLinkObserver) owner).parentHolder;
                    Context context = holder.outer.context;
                    // In type 1, position indexes the first source's links, and that link is
                    // passed on.
                    String title = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks()
                            .get(position)).getLink();
                    ApiService apiService = holder.outer.apiService;
                    // The selected link and the LatestEpisodes held in extra are handed to
                    // AppUtils.playEpisode.
                    AppUtils.playEpisode(context, title, (LatestEpisodes) extra);
                    dialog.hide();
                    return;
                }
            default:
                {
                    QualityPickerCallback picker = (QualityPickerCallback) owner;
                    // Every source in the response is opened with the same selected url, and hide
                    // runs once per source; with no sources nothing opens and the dialog stays
                    // visible.
                    for (StreamSource source : response.getSources()) {
                        StreamLinkCallback linkCallback = picker.presenter;
                        SerieDetailsActivity activity = linkCallback.activity;
                        String label = ((QualityOption) ((ArrayList) extra).get(position)).url;
                        ApiService apiService = linkCallback.activity.apiService;
                        AppUtils.openSourceStream(activity, label, source, apiService);
                        dialog.hide();
                    }
                    return;
                }
        }
    }
}
