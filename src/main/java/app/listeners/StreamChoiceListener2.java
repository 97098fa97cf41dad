/*
 * Handles a row tap in an episode quality chooser without checking for a cast session: the player
 * mode setting alone decides. Any mode but 1 plays the QualityOption at `which` through
 * StreamLoader.playEpisode at the stored position. Mode 1 opens a bottom sheet of player options,
 * and each row's listener receives the callback, the quality list, `which`, the episode response
 * and the sheet.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {
    public final QualitySelectionCallback callback;
    public final ArrayList qualities;
    public final CommentListResponse source;
    public final History history;
    public final int position;

    public StreamChoiceListener2(QualitySelectionCallback callback, ArrayList qualities, CommentListResponse source, History history, int position) {
        this.callback = callback;
        this.qualities = qualities;
        this.source = source;
        this.history = history;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualitySelectionCallback callback = this.callback;
        // Settings, context and loader are all reached through the callback's `source`
        // SourceCallback.
        MovieStreamController.StreamLoader.SourceCallback observer = callback.source;
        if (observer.loader.outer.apiService.getSettings().getPlayerMode() != 1) {
            // An index outside `qualities` throws IndexOutOfBoundsException before playback
            // starts.
            MovieStreamController.StreamLoader.playEpisode(observer.loader, source, history, position, ((QualityOption) qualities.get(which)).url);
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
        mpv.setOnClickListener(new MultiActionClickListener(callback, qualities, which, source, dialog2));
        mx.setOnClickListener(new EpisodeActionClickListener(callback, qualities, which, source, dialog2));
        // The web cast row's listener is built with kind 1.
        cast.setOnClickListener(new DialogItemClickListener(callback, qualities, which, source, dialog2, 1));
        easy.setOnClickListener(new PlayerOptionClickListener(callback, source, history, position, qualities, which, dialog2));

        dialog2.show();
        dialog2.getWindow().setAttributes(wlp);
        // This close listener is built with kind 1 and holds the sheet.
        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog2, 1));
        dialog2.show();
        dialog2.getWindow().setAttributes(wlp);
    }

}
