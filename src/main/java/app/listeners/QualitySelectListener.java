/*
 * Handles the pick in a quality list dialog for an episode, where which is the index of the chosen
 * quality. With a connected cast session, it starts cast playback of that quality using the
 * loader's image view and the History entry. Otherwise, player mode 1 from the API settings opens
 * a bottom dialog with four player buttons. Each button's listener gets the selection, the
 * qualities, the index and the media. Any other mode plays the chosen quality at once. The parent
 * chain runs from the selection callback to its Entry and on to the StreamLoader, which holds the
 * controller and its context.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;

public final class QualitySelectListener implements DialogInterface.OnClickListener {
    public final QualitySelectionCallback2 parent;
    public final CastSession         castSession;
    public final CommentListResponse media;
    public final ArrayList           qualities;
    public final History             history;

    public QualitySelectListener(QualitySelectionCallback2 parent, CastSession castSession, CommentListResponse media, ArrayList qualities, History history) {
        this.parent = parent;
        this.castSession = castSession;
        this.media = media;
        this.qualities = qualities;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualitySelectionCallback2 selection = this.parent;
        MovieStreamController.StreamLoader.Entry source = selection.parent;
        // A session that exists but is not connected falls back to local playback, just like a
        // null session.
        if (this.castSession != null && this.castSession.isConnected()) {
            MovieStreamController.startCastPlayback(source.loader.outer, this.media, ((QualityOption) this.qualities.get(which)).url, this.castSession
                    , source.loader.binding.imageView, this.history);
        } else {
            int player = source.loader.outer.apiService.getSettings().getPlayerMode();
            MovieStreamController.StreamLoader loader = source.loader;
            // Example: mode 1 shows the chooser for qualities.get(which); mode 0 or any other
            // value calls playEpisode with that URL directly.
            if (player == 1) {
                Dialog dialog2 = new Dialog(loader.outer.context);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog2, 1, R.layout.dialog_bottom_stream, false), 0);
                f_2.e(dialog2, params);
                // Gravity 80 (Gravity.BOTTOM) and -1 (MATCH_PARENT) pin the chooser to the bottom
                // and make it fill the window.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog2.findViewById(R.id.webCast);

                vlc.setOnClickListener(new QualityChoiceClickListener(selection, this.qualities, which, this.media, dialog2));
                mxPlayer.setOnClickListener(new ServerSelectClickListener(selection, this.qualities, which, this.media, dialog2));
                webCast.setOnClickListener(new QualityCastClickListener(selection, this.qualities, which, this.media, dialog2));
                easyplexPlayer.setOnClickListener(new StreamHistoryClickListener(selection, this.media, this.history, this.qualities, which, dialog2));

                dialog2.show();
                dialog2.getWindow().setAttributes(params);
                // The close button only dismisses the chooser and starts nothing.
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog2, 0));
                dialog2.show();
                dialog2.getWindow().setAttributes(params);
            } else {
                MovieStreamController.StreamLoader.playEpisode(loader, this.media, this.history, 0, ((QualityOption) qualities.get(which)).url);
            }
        }
    }
}
