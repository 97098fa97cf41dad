/*
 * Acts on a tap in an episode's quality dialog and hides the dialog afterwards. Mode 0, set by the
 * QualitySelectionCallback constructor, opens the first quality URL with the response's first
 * stream source in an external player. Mode 1, set by the DownloadCallback constructor, starts
 * downloading the episode from the first quality URL through the callback's download manager. The
 * episode field holds a CommentListResponse in mode 0 and a LatestEpisodes in mode 1.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import api.ApiService;
import presenter.MediaDialogPresenter;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class EpisodeActionListener implements View.OnClickListener {
    public final Object episode;
    public final ArrayList queue;
    public final int mode;
    public final MediaDialogPresenter.MediaDialogCallback source;
    public final Dialog dialog;

    /**
     * Both constructors store their callback in the same source field, typed as
     * MediaDialogCallback, and onClick casts it back according to mode.
     */
    public EpisodeActionListener(Dialog dialog, LatestEpisodes episode, ArrayList queue, EpisodeDetailsActivity.DownloadCallback source) {
        this.mode = 1;
        this.source = source;
        this.episode = episode;
        this.queue = queue;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Object episode = this.episode;
        ArrayList queue = this.queue;
        MediaDialogPresenter.MediaDialogCallback source = this.source;
        switch (this.mode) {
            case 0: {
                QualitySelectionCallback holder = (QualitySelectionCallback) source;
                Dialog d = (Dialog) dialog;

                Context context = holder.source.loader.outer.context;
                // queue is a raw list whose element 0 is cast to QualityOption, so it must be
                // non-empty and hold quality options.
                String url = ((QualityOption) queue.get(0)).url;
                StreamSource streamSource = (StreamSource) ((CommentListResponse) episode).getSources().get(0);
                ApiService apiService = holder.source.loader.outer.apiService;
                AppUtils.openVlc(context, url, streamSource);

                d.hide();
                return;
            }
            default: {
                EpisodeDetailsActivity.DownloadCallback fragment = (EpisodeDetailsActivity.DownloadCallback) source;
                ArrayList qualityOptions = (ArrayList) queue;
                Dialog dialog1 = (Dialog) dialog;

                String url = ((QualityOption) qualityOptions.get(0)).url;
                int flag = EpisodeDetailsActivity.FLAG;
                // The download manager receives the episode and the chosen URL, and the dialog is
                // hidden only after that call returns.
                fragment.downloadManager.startEpisodeDownload((LatestEpisodes) episode, url);
                dialog1.hide();
            }
        }
    }

    public EpisodeActionListener(QualitySelectionCallback source, ArrayList queue, CommentListResponse episode, Dialog dialog) {
        this.mode = 0;
        this.source = source;
        this.queue = queue;
        this.episode = episode;
        this.dialog = dialog;
    }
}
