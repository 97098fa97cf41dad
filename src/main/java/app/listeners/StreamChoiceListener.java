/*
 * Handles a row tap in an episode quality chooser, where `which` indexes the QualityOption list in
 * `items`. With a connected cast session it starts cast playback through
 * MovieStreamController.startCastPlayback, passing the loader's root layout and the History.
 * Otherwise the external player mode setting decides between StreamLoader.playEpisode at the
 * stored `position` and a bottom sheet. Each of the sheet's four option listeners receives the
 * chosen index, the episode response and the quality list.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.MovieStreamController.StreamLoader.CastCallback;
import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final CastQualityCallback owner;
    public final CastSession session;
    public final CommentListResponse source;
    public final ArrayList items;
    public final History history;
    public final int position;

    public StreamChoiceListener(CastQualityCallback owner, CastSession session, CommentListResponse source, ArrayList items, History history, int position) {
        this.owner = owner;
        this.session = session;
        this.source = source;
        this.items = items;
        this.history = history;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CastCallback observer = owner.callback;
        CastSession castSession = session;
        CommentListResponse movie = source;
        ArrayList qualityOptions = items;
        History history = this.history;
        if (castSession == null || !castSession.isConnected()) {
            // Reads getExternalPlayerMode() rather than getPlayerMode(). Any value but 1 plays
            // directly.
            if (observer.loader.outer.apiService.getSettings().getExternalPlayerMode() != 1) {
                // `position` is the episode position fixed at construction, separate from the
                // chosen quality index `which`.
                MovieStreamController.StreamLoader.playEpisode(observer.loader, movie, history, position, ((QualityOption) qualityOptions.get(which)).url);
                return;
            }
            Dialog dialog2 = new Dialog(observer.loader.outer.context);
            WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(gy_2.c(dialog2, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(dialog2, wlp);
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = -1;
            wlp.height = -1;

            LinearLayout mpv = dialog2.findViewById(R.id.vlc);
            LinearLayout mx = dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easy = dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = dialog2.findViewById(R.id.webCast);
            mpv.setOnClickListener(new StreamQualityClickListener(which, 0, dialog2, movie, qualityOptions, owner));
            mx.setOnClickListener(new DownloadQualityClickListener(which, 0, dialog2, movie, qualityOptions, owner));
            cast.setOnClickListener(new SourceSelectClickListener(owner, qualityOptions, which, movie, dialog2));
            // Only this row also receives the History and position.
            easy.setOnClickListener(new HistoryQualityClickListener(owner, movie, history, position, qualityOptions, which, dialog2));

            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            // The close button dismisses the sheet through DismissClickListener3 with kind 0.
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog2, 0));
            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            return;
        }
        // The cast path needs the controller, the root layout of the loader's binding and the
        // History, not just the session and url.
        MovieStreamController.startCastPlayback(observer.loader.outer, movie, ((QualityOption) qualityOptions.get(which)).url, castSession, observer.loader.binding.rootLayout, history);
    }
}
