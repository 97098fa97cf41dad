/*
 * Handles a pick in the stream list dialog, where which indexes the links of the response's first
 * source. It first copies the link's non-empty source and app name into the static ApiConfig
 * fields, then takes one path. Embed links open EmbedActivity, and resolvable links go through a
 * fresh MediaDialogPresenter extraction. Otherwise a connected cast session gets the link, player
 * mode 1 shows a bottom sheet of player choices, and anything else plays the link at once through
 * StreamLoader.playEpisode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import api.ApiService;
import app.streams.StreamLink;
import app.streams.StreamSource;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.ui.player.activities.EmbedActivity;

import app.misc.ApiConfig;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;
import utils.ReactiveUtils;
import window.WindowUtils;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final MovieStreamController.StreamLoader.Entry outer;
    public final CommentListResponse media;
    public final CastSession castSession;
    public final History history;

    public StreamDialogClickListener(MovieStreamController.StreamLoader.Entry outer, CommentListResponse media,
                              CastSession castSession, History history) {
        this.outer = outer;
        this.media = media;
        this.castSession = castSession;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MovieStreamController.StreamLoader.Entry selection = this.outer;
        CommentListResponse response = this.media;

        // A null or empty value leaves the previous static value in place, so
        // ApiConfig.currentSource and appName can carry over from an earlier pick.
        if (((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getSource() != null
                && !((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getSource().isEmpty()) {
            ApiConfig.currentSource = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getSource();
        }

        if (((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getAppName() != null
                && !((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getAppName().isEmpty()) {
            ApiConfig.appName = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getAppName();
        }

        // Embed is checked before resolvable, so a link with both set to 1 opens EmbedActivity and
        // is never extracted.
        int embed = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getEmbed();
        MovieStreamController.StreamLoader streamLoader = selection.loader;
        if (embed == 1) {
            String link = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getLink();
            MovieStreamController controller = streamLoader.outer;
            Intent intent = new Intent(controller.context, EmbedActivity.class);
            intent.putExtra("link", link);
            controller.context.startActivity(intent);
        } else {
            int supportedHosts = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getResolvable();
            CastSession castSession = this.castSession;
            History history = this.history;
            if (supportedHosts == 1) {
                // The link has to be resolved by the extractor before playback
                MovieStreamController controller = streamLoader.outer;
                // Each pick replaces the controller's presenter, so every extraction starts on a
                // new presenter.
                controller.dialogPresenter = new MediaDialogPresenter(controller.context);
                ApiService apiService = controller.apiService;
                // The resolver key is set only when a stream key exists and
                // ReactiveUtils.isRestricted returns false; otherwise the static key keeps
                // whatever it held before.
                if (apiService.getSettings().getStreamKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                    MediaDialogPresenter.resolverKey = lz_2.f(apiService, controller.dialogPresenter);
                }
                String str = ApiConfig.serverUrl;
                // resolverKey and baseUrl are static, so these values are shared by every
                // MediaDialogPresenter; both are assigned before extract is called.
                MediaDialogPresenter.baseUrl = str;
                MediaDialogPresenter mediaDialogPresenter = controller.dialogPresenter;
                // The callback wraps this entry and response. DownloadClickListener kind 0 expects
                // this QualitySelectionCallback2 type as its holder and reads the entry back from
                // its parent field.
                mediaDialogPresenter.callback = new QualitySelectionCallback2(selection, response);
                mediaDialogPresenter.extract(((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getLink());
            } else if (castSession != null && castSession.isConnected()) {
                MovieStreamController.startCastPlayback(streamLoader.outer, response,
                        ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getLink(),
                        castSession, streamLoader.binding.imageView, history);
            } else if (streamLoader.outer.apiService.getSettings().getPlayerMode() == 1) {
                Dialog playerDialog = new Dialog(streamLoader.outer.context);
                WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(
                        gy_2.c(playerDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.f_2.e(playerDialog, lp);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                // window from the bottom edge.
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;

                LinearLayout vlc = (LinearLayout) playerDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) playerDialog.findViewById(R.id.webCast);
                // Every choice gets the same which and the same dialog, so each one can play the
                // chosen link and close the sheet itself.
                vlc.setOnClickListener(new ServerChoiceClickListener(selection, response, which, playerDialog, 0));
                mxPlayer.setOnClickListener(new DownloadClickListener3(selection, response, which, playerDialog, 0));
                webCast.setOnClickListener(new StreamPlayerClickListener(selection, response, which, playerDialog));
                // EasyPlexClickListener stands nowhere: HistoryDialogClickListener kind 0 is this row once its
                // other kind's owner (app.download.QualitySelectListener) builds.
                easyplexPlayer.setOnClickListener(v -> {
                    MovieStreamController.StreamLoader.playEpisode(streamLoader, response, history, which,
                            ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getLink());
                    playerDialog.hide();
                });

                playerDialog.show();
                playerDialog.getWindow().setAttributes(lp);

                playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(playerDialog, 0));
                playerDialog.show();
                playerDialog.getWindow().setAttributes(lp);
            } else {
                // With no embed, resolving, casting or player choice needed, the link plays
                // directly and no dialog is shown.
                MovieStreamController.StreamLoader.playEpisode(streamLoader, response, history, which,
                        ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(which)).getLink());
            }
        }
    }
}
