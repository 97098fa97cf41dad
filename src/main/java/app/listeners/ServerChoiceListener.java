/*
 * Runs when the user picks a server in a list dialog: i indexes media.getVideos(), and that
 * video's fields decide how it plays. An embed video opens EmbedActivity and an extractable one is
 * resolved through a new MediaDialogPresenter; otherwise playback goes to a connected cast
 * session, to a bottom sheet of external players when the settings' player mode is 1, or to the
 * loader's own player. The video's source and app name are first copied into static ApiConfig
 * fields, which makes them visible to later code. The list dialog is dismissed at the end,
 * whichever path ran.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EmbedActivity;
import app.misc.ApiConfig;
import app.misc.AppUtils;
import api.ApiService;
import presenter.MediaDialogPresenter;
import utils.ReactiveUtils;
import window.WindowUtils;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    public final LoadCallback callback;
    public final Media media;
    public final CastSession castSession;
    public final History history;

    public ServerChoiceListener(LoadCallback callback, Media media,
            CastSession castSession, History history) {
        this.callback = callback;
        this.media = media;
        this.castSession = castSession;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        LoadCallback selectCallback = callback;
        Media media = this.media;
        // A null or empty value leaves the earlier ApiConfig value in place instead of clearing
        // it.
        if (media.getVideos().get(i).getSource() != null
                && !media.getVideos().get(i).getSource().isEmpty()) {
            ApiConfig.currentSource = media.getVideos().get(i).getSource();
        }
        if (media.getVideos().get(i).getAppName() != null
                && !media.getVideos().get(i).getAppName().isEmpty()) {
            ApiConfig.appName = media.getVideos().get(i).getAppName();
        }
        int type = media.getVideos().get(i).getEmbed();
        MovieStreamController.StreamLoader loader = selectCallback.loader;
        // An embed value of 1 takes precedence over every other option, and the link is passed
        // under the "link" extra key.
        if (type == 1) {
            Intent intent = new Intent(loader.outer.context, EmbedActivity.class);
            intent.putExtra("link", media.getVideos().get(i).getLink());
            loader.outer.context.startActivity(intent);
        } else {
            int mode = media.getVideos().get(i).getExtractable();
            CastSession session = this.castSession;
            History history = this.history;
            if (mode == 1) {
                MovieStreamController controller = loader.outer;
                controller.dialogPresenter = new MediaDialogPresenter(controller.context);
                ApiService apiService = controller.apiService;
                // A resolver key is set only when the settings carry a stream key and
                // ReactiveUtils.isRestricted returns false; otherwise the static value from an
                // earlier selection remains.
                if (apiService.getSettings().getStreamKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                    MediaDialogPresenter.resolverKey = lz_2.f(apiService, controller.dialogPresenter);
                }
                MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
                MediaDialogPresenter presenter = controller.dialogPresenter;
                // The callback, which carries the selection index, history and cast session, is
                // assigned before extract runs on the video link.
                presenter.callback = new QualitySelectionCallback3(selectCallback, session, media, i, history);
                presenter.extract(media.getVideos().get(i).getLink());
            } else if (session != null && session.isConnected()) {
                MovieStreamController.StreamLoader.castMovie(loader, session,
                        media.getVideos().get(i).getLink(), media);
            } else if (loader.outer.apiService.getSettings().getPlayerMode() == 1) {
                Dialog dialog = new Dialog(loader.outer.context);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(
                        gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.f_2.e(dialog, params);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                // window from the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                View easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each option plays the selected video's link: VLC and web cast are handled inline
                // here, and the other two go through listener classes given the index and the
                // sheet dialog.
                vlc.setOnClickListener(v -> { AppUtils.streamMediaInVlc(loader.outer.context, media.getVideos().get(i).getLink(), media); dialog.hide(); });
                mxPlayer.setOnClickListener(new ShowMediaClickListener(selectCallback, media, i, dialog));
                webCast.setOnClickListener(v -> { AppUtils.openWebCaster(loader.outer.context, media.getVideos().get(i).getLink(), media); dialog.hide(); });
                easyplexPlayer.setOnClickListener(new ActionClickListener5(selectCallback, media, i, dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button dismisses only this sheet; the list dialog is closed separately
                // below.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                MovieStreamController.StreamLoader.playMovie(loader, media, i, history,
                        media.getVideos().get(i).getLink());
            }
        }
        // di may be null, in which case only the playback path runs.
        if (di != null) {
            di.dismiss();
        }
    }
}
