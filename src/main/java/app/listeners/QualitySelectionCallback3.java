/*
 * Receives the result of a movie quality lookup and decides how to play it. With several qualities
 * it shows a chooser whose selection goes to StreamSourceClickListener; with one, it plays the
 * first option itself. Playback goes to the cast session when it is connected. Otherwise it goes
 * straight to StreamLoader.playMovie, or, when the player mode setting is 1, through a bottom
 * sheet of player options whose listeners each receive this callback. The context, settings and
 * loader are all reached through `outer.loader`.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.quality.QualityOption;
import presenter.MediaDialogPresenter;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final class QualitySelectionCallback3 implements MediaDialogPresenter.MediaDialogCallback {
    public final LoadCallback outer;
    public final CastSession session;
    public final Media media;
    public final int position;
    public final History history;

    public QualitySelectionCallback3(LoadCallback outer, CastSession session, Media media, int position, History history) {
        this.outer = outer;
        this.session = session;
        this.media = media;
        this.position = position;
        this.history = history;
    }

    @Override
    public final void onError() {
        Toast.makeText(outer.loader.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        LoadCallback observer = outer;
        // `multiple` alone decides whether the user picks a quality. When it is false, the first
        // entry is used without showing a chooser.
        if (multiple) {
            if (qualities != null) {
                // Labels are built index for index, so row q of the chooser shows
                // qualities.get(q).quality.
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int q = 0; q < qualities.size(); q++) {
                    qualityLabels[q] = qualities.get(q).quality;
                }
                Context context = observer.loader.outer.context;
                AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                dialog.setTitle(observer.loader.outer.context.getString(R.string.select_qualities));
                dialog.setCancelable(true);
                dialog.setItems(qualityLabels, new StreamSourceClickListener(this, session, qualities, media, position, history));
                dialog.show();
                return;
            }
            // A null list in the multiple case only shows a toast and returns.
            Toast.makeText(outer.loader.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }

        CastSession castSession = this.session;
        Media firstMedia = this.media;

        // A null or disconnected session falls back to local playback. Only a connected session
        // reaches castMovie at the end.
        if (castSession == null || !castSession.isConnected()) {
            if (observer.loader.outer.apiService.getSettings().getPlayerMode() != 1) {
                // Any mode other than 1 plays the first quality directly. A null or empty list
                // throws here.
                MovieStreamController.StreamLoader.playMovie(observer.loader, firstMedia, position, history, qualities.get(0).url);
                return;
            }
            Dialog dialog2 = new Dialog(observer.loader.outer.context);
            WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(gy_2.c(dialog2, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(dialog2, wlp);
            // The sheet is anchored at the bottom. -1 is WindowManager.LayoutParams.MATCH_PARENT,
            // so the sheet takes the full width and height.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = -1;
            wlp.height = -1;

            LinearLayout mpv = dialog2.findViewById(R.id.vlc);
            LinearLayout mx = dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easy = dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = dialog2.findViewById(R.id.webCast);
            // Each option row gets a listener that holds this callback plus the same qualities,
            // media and sheet. Only the easyplexPlayer row also receives the History.
            mpv.setOnClickListener(new StreamPlayClickListener(this, qualities, firstMedia, position, dialog2));
            mx.setOnClickListener(new DownloadClickListener2(this, qualities, firstMedia, position, dialog2));
            cast.setOnClickListener(new MediaPlayClickListener(this, qualities, firstMedia, dialog2, 0));
            easy.setOnClickListener(new MediaDialogClickListener(this, firstMedia, position, history, qualities, dialog2));

            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new SplashRedirectClickListener(dialog2, 0));
            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            return;
        }
        // Connected session: the first quality's url is cast instead of played locally.
        MovieStreamController.StreamLoader.castMovie(observer.loader, castSession, qualities.get(0).url, firstMedia);
    }
}
