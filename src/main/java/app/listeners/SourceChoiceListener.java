/*
 * Handles a row tap in a movie quality chooser, where `which` is the index of the chosen
 * QualityOption in `sources`. A connected cast session receives that url through castMovie.
 * Otherwise the player mode setting decides between playing the url at once with playMovie and
 * opening a bottom sheet of player options. Every sheet listener receives the chosen index, the
 * media and the list, so each acts on the quality the user picked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.misc.AppUtils;
import app.quality.QualityOption;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final QualityCallback owner;
    public final CastSession session;
    public final ArrayList sources;
    public final Media media;
    public final History history;

    public SourceChoiceListener(QualityCallback owner, CastSession session, ArrayList sources, Media media, History history) {
        this.owner = owner;
        this.session = session;
        this.sources = sources;
        this.media = media;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualityCallback callback = owner;
        LoadCallback observer = callback.outer;
        CastSession castSession = session;
        ArrayList qualityOptions = sources;
        Media firstMedia = media;
        // Only a connected session casts. A null or disconnected session plays locally.
        if (castSession == null || !castSession.isConnected()) {
            History history = this.history;
            if (observer.loader.outer.apiService.getSettings().getPlayerMode() != 1) {
                // Plays from position 0 with the url at `which`.
                MovieStreamController.StreamLoader.playMovie(observer.loader, firstMedia, 0, history, ((QualityOption) qualityOptions.get(which)).url);
                return;
            }
            Dialog dialog3 = new Dialog(observer.loader.outer.context);
            WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(gy_2.c(dialog3, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(dialog3, wlp);
            wlp.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT for both dimensions, and the sheet is anchored at the bottom.
            wlp.width = -1;
            wlp.height = -1;

            LinearLayout mpv = dialog3.findViewById(R.id.vlc);
            LinearLayout mx = dialog3.findViewById(R.id.mxPlayer);
            LinearLayout easy = dialog3.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = dialog3.findViewById(R.id.webCast);
            mpv.setOnClickListener(new QualityOptionClickListener(which, 0, dialog3, firstMedia, qualityOptions, callback));
            mx.setOnClickListener(new ServerActionClickListener(which, 0, dialog3, firstMedia, qualityOptions, callback));
            // The web cast row is handled inline: it opens the url at `which` with
            // AppUtils.openWebCaster and then hides the sheet.
            cast.setOnClickListener(v -> { AppUtils.openWebCaster(observer.loader.outer.context, ((QualityOption) qualityOptions.get(which)).url, firstMedia); dialog3.hide(); });
            easy.setOnClickListener(new MediaOptionClickListener(callback, firstMedia, history, qualityOptions, which, dialog3, 0));

            dialog3.show();
            dialog3.getWindow().setAttributes(wlp);
            dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog3, 0));
            dialog3.show();
            dialog3.getWindow().setAttributes(wlp);
            return;
        }
        // Cast path: casts the url at `which`. An index outside the list throws
        // IndexOutOfBoundsException.
        MovieStreamController.StreamLoader.castMovie(observer.loader, castSession, ((QualityOption) qualityOptions.get(which)).url, firstMedia);
    }
}
