/*
 * Receives the list of stream qualities for a movie and decides how to play it. When the list
 * comes from a download request, it shows a quality picker whose choice goes to
 * SourceChoiceListener. Otherwise it casts the first quality if a cast session is connected. If no
 * session is connected, it reads the player mode from the API settings. Mode 1 opens a bottom
 * dialog with four player buttons, each wired to its own listener that gets this callback, the
 * media and the qualities. Any other mode plays the first quality directly with the saved History.
 * Errors show a short toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import window.WindowUtils;

public final class QualityCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final LoadCallback  outer;
    public final CastSession   castSession;
    public final Media         media;

    public QualityCallback(LoadCallback outer, CastSession castSession, Media media) {
        this.outer = outer;
        this.castSession = castSession;
        this.media = media;
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean fromDownload) {
        LoadCallback s = this.outer;
        if (fromDownload) {
            if (qualities != null) {
                // Names are copied in list order, so the index of the picker item matches the
                // index into qualities.
                CharSequence[] qName = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qName[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(s.loader.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(s.loader.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qName, new SourceChoiceListener(this, this.castSession, qualities, this.media, s.history));
                builder.show();
            } else {
                // A null list in the download path only shows a toast and plays nothing.
                Toast.makeText(s.loader.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            CastSession session = this.castSession;
            Media currentMedia = this.media;
            if (session != null && session.isConnected()) {
                // Casting uses only the first quality's URL.
                MovieStreamController.StreamLoader.castMovie(s.loader, session, qualities.get(0).url, currentMedia);
            } else {
                int opt = s.loader.outer.apiService.getSettings().getPlayerMode();
                MovieStreamController.StreamLoader stream = s.loader;
                // Example: player mode 1 shows the four-option chooser; mode 0 or any other value
                // skips it and plays qualities.get(0) straight away.
                if (opt == 1) {
                    Dialog dialog = new Dialog(stream.outer.context);
                    WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                    f_2.e(dialog, layoutParams);
                    // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both sizes, so the
                    // chooser sits at the bottom and fills the window.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);

                    // Each option listener receives the same dialog, media and full quality list,
                    // so every player choice works from the same data.
                    vlc.setOnClickListener(new QualityOptionClickListener(0, 0, dialog, currentMedia, qualities, this));
                    mxPlayer.setOnClickListener(new ServerActionClickListener(0, 0, dialog, currentMedia, qualities, this));
                    webCast.setOnClickListener(new PlayOptionClickListener(this, qualities, currentMedia, dialog, 0));
                    easyplexPlayer.setOnClickListener(new HistoryClickListener(this, this.media, s.history, qualities, dialog, 0));

                    dialog.show();
                    // Attributes are applied after show, so the bottom, full-size layout is set on
                    // the window that is actually displayed. The show-then-apply pair is repeated
                    // after the close button is wired.
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    String str = qualities.get(0).url;
                    MovieStreamController.StreamLoader.playMovie(stream, currentMedia, 0, s.history, str);
                }
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.outer.loader.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
