/*
 * Serves several stream and download pickers: each branch reads the entry chosen by position, acts
 * on it, then hides the dialog. Types 0 and 2 open a stream from the first source of a
 * CommentListResponse, type 1 starts playback of one of a Media's videos, type 3 queues an episode
 * download, and the default downloads the chosen quality from every source. Three constructors fix
 * types 0, 1 and 2, while the one taking a MediaDialogCallback takes type as an argument. owner,
 * payload and extra are stored as Object and cast per branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.FeaturedAdapter;
import app.listeners2.StreamLinkObserver;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;
import app.download.QualityPickerCallback;
import app.download.StreamLinkCallback;
import app.misc.AppUtils;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * payload is a CommentListResponse for types 0, 2 and the default, the stream String for type
     * 1, and a LatestEpisodes for type 3.
     */
    public final Object payload;
    /**
     * extra is a list of QualityOption for types 0, 3 and the default, a Media for type 1, and a
     * LatestEpisodes for type 2.
     */
    public final Object extra;
    /**
     * position indexes the quality list, the Media's videos, or the links of the first source,
     * depending on type.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Type 3 and the default branch can only be reached through this constructor, because no other
     * constructor sets those values. owner must then be an EpisodeDetailsActivity.DownloadCallback or a
     * QualityPickerCallback.
     */
    public MultiActionClickListener(int position, int type, Dialog dialog, Object payload, ArrayList extra,
            MediaDialogPresenter.MediaDialogCallback owner) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.position = position;
        this.dialog = dialog;
    }

    public MultiActionClickListener(int position, Dialog dialog, LatestEpisodes extra, CommentListResponse payload,
            StreamLinkObserver owner) {
        this.type = 2;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
        this.dialog = dialog;
    }

    public MultiActionClickListener(QualitySelectionCallback owner, ArrayList extra, int position,
            CommentListResponse payload, Dialog dialog) {
        this.type = 0;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
        this.payload = payload;
        this.dialog = dialog;
    }

    public MultiActionClickListener(StreamingetailsActivity owner, Media extra, String payload, int position,
            Dialog dialog) {
        this.type = 1;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int selected = this.position;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 0:
                {
                    var callback = ((QualitySelectionCallback) owner).source;
                    Context context = callback.loader.outer.context;
                    String label = ((QualityOption) ((ArrayList) extra).get(selected)).url;
                    // Only the first source is used, with the url of the quality chosen by
                    // position; for example, position 1 picks the second QualityOption's url.
                    StreamSource source = (StreamSource) ((CommentListResponse) payload).getSources().get(0);
                    ApiService apiService = callback.loader.outer.apiService;
                    AppUtils.openSourceStream(context, label, source, apiService);
                    dialog.hide();
                    return;
                }
            // The Media, the stream String and the Media's video at position go to startStream
            // together, so position must be below the number of videos.
            case 1:
                {
                    int flag = StreamingetailsActivity.DEFAULT_FLAG;
                    ((StreamingetailsActivity) owner).startStream((Media) extra, (String) payload, ((Media) extra).getVideos().get(selected));
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    FeaturedAdapter.HolderInner holder = ((StreamLinkObserver) owner).parentHolder;
                    Context context = holder.outer.context;
                    // Here position indexes the links of the response's first source rather than a
                    // quality list; that link and the episode in extra go to playEpisode.
                    String title = ((StreamLink) ((StreamSource) ((CommentListResponse) payload).getSources().get(0))
                            .getLinks().get(selected)).getLink();
                    ApiService apiService = holder.outer.apiService;
                    AppUtils.playEpisode(context, title, (LatestEpisodes) extra);
                    dialog.hide();
                    return;
                }
            case 3:
                {
                    EpisodeDetailsActivity.DownloadCallback callback = (EpisodeDetailsActivity.DownloadCallback) owner;
                    String label = ((QualityOption) ((ArrayList) extra).get(selected)).url;
                    int flag = EpisodeDetailsActivity.DEFAULT_FLAG;
                    // The episode in payload is queued with the selected quality url through the
                    // callback's downloadManager.
                    callback.downloadManager.startEpisodeDownload((LatestEpisodes) payload, label);
                    dialog.hide();
                    return;
                }
            default:
                {
                    QualityPickerCallback picker = (QualityPickerCallback) owner;
                    // A download starts for each source with the same selected url, and hide is
                    // called on each pass; an empty source list starts nothing and leaves the
                    // dialog showing.
                    for (StreamSource source : ((CommentListResponse) payload).getSources()) {
                        StreamLinkCallback linkCallback = picker.presenter;
                        AppUtils.startDownload(linkCallback.activity,
                                ((QualityOption) ((ArrayList) extra).get(selected)).url, source);
                        dialog.hide();
                    }
                    return;
                }
        }
    }
}
