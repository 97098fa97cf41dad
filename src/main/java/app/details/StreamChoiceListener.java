/*
 * Acts on a source picked from a list dialog. When the settings' stream dialog mode is 1, it opens
 * a full-width dialog anchored to the bottom that offers four ways to play the picked source, each
 * button bound to a listener holding the same source list, position and history. Any other mode
 * launches the in-app player with that source at once. In both paths, the tapped row which is the
 * position into sources.
 */
package app.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;
import com.quareto.ui.streaming.MultiDismissClickListener;

import java.util.ArrayList;

import ke.CommentListResponse;
import app.quality.QualityOption;
import window.WindowUtils;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final StreamResultCallback controller;
    public final ArrayList sources;
    public final History history;
    public final CommentListResponse downloader;
    public final Media media;

    public StreamChoiceListener(StreamResultCallback controller, ArrayList sources, History history, CommentListResponse downloader, Media media) {
        this.controller = controller;
        this.sources = sources;
        this.history = history;
        this.downloader = downloader;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StreamResultCallback handler = this.controller;
        com.quareto.ui.animes.AnimeDetailsActivity.PlaybackSourceObserver observer = handler.sourceObserver;

        // The mode is read from settings on every click, so a settings change takes effect on the
        // next pick.
        int source_mode = observer.detailsActivity.settingsProvider.getSettings().getStreamDialogMode();
        ArrayList sources_ = this.sources;
        History historyItem = this.history;
        CommentListResponse response = this.downloader;
        Media movie = this.media;
        AnimeDetailsActivity activity = observer.detailsActivity;
        if (source_mode == 1) {
            Dialog streamDialog = new Dialog(activity);
            streamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            streamDialog.setContentView(R.layout.dialog_bottom_stream);
            // Not cancelable, so the dialog closes only through its buttons' listeners.
            streamDialog.setCancelable(false);

            Window window = streamDialog.getWindow();
            WindowManager.LayoutParams params = WindowUtils.createLayoutParams(window, 0);

            com.facebook.appevents.f_2.e(streamDialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // These ids must exist in dialog_bottom_stream; a missing one makes findViewById
            // return null, and setOnClickListener below would then throw.
            LinearLayout vlc = streamDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = streamDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = streamDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = streamDialog.findViewById(R.id.webCast);

            // The option listeners receive the row position rather than a URL, so the URL is read
            // from sources only when an option is clicked.
            webCast.setOnClickListener(new SourceClickListener(which, 0, handler, sources_, historyItem));

            vlc.setOnClickListener(new PlayerClickListener(which, 0, streamDialog, historyItem, sources_, handler));
            mxPlayer.setOnClickListener(new ActionClickListener4(handler, sources_, which, historyItem, streamDialog, 0));
            // Only the in-app option also receives the response and media, the same extra
            // arguments launchPlayerWithSource takes in the direct path.
            easyplexPlayer.setOnClickListener(new EpisodeSelectListener(
                    handler, sources_, which, historyItem, response, movie, streamDialog
            ));

            // The dialog is shown and sized first; the close button is wired afterwards, and show
            // and setAttributes then run again with the same params.
            streamDialog.show();
            streamDialog.getWindow().setAttributes(params);

            streamDialog.findViewById(R.id.bt_close).setOnClickListener(new MultiDismissClickListener(streamDialog, 1));
            streamDialog.show();
            streamDialog.getWindow().setAttributes(params);
        } else {
            // With any mode other than 1, the picked row plays at once, and which must index a
            // QualityOption in sources.
            AnimeDetailsActivity.launchPlayerWithSource(
                    activity,
                    ((QualityOption) sources_.get(which)).url,
                    historyItem,
                    response,
                    movie
            );
        }
    }

}
