/*
 * Handles the choice of a server link for an episode, where the clicked position selects a
 * StreamLink from the source. It first copies the link's source and app name into the static
 * ApiConfig fields. It then routes by link flags: embed links open EmbedActivity, and extractable
 * links go through a MediaDialogPresenter whose callback is a StreamDialogController. Plain links
 * are cast, shown in a player-choice sheet or started in the built-in player. The embed check runs
 * first, so a link flagged both embed and extractable is never extracted.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.ui.player.activities.EmbedActivity;

import app.home.DismissDialogListener;
import presenter.MediaDialogPresenter;
import app.misc.ApiConfig;
import api.ApiService;
import utils.ReactiveUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;
import window.WindowUtils;

public final class EpisodeChoiceListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.StreamCallback host;
    public final StreamSource source;
    /**
     * Cast session captured when the listener was built; only the plain-link path reads it, while
     * extraction fetches the current one.
     */
    public final CastSession cast;
    public final int index;

    public EpisodeChoiceListener(int i, CastSession castSession, StreamSource streamSource, EpisodeAdapter.StreamCallback streamCallback) {
        this.host = streamCallback;
        this.source = streamSource;
        this.cast = castSession;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeAdapter.StreamCallback streamCallback = this.host;
        StreamSource streamSource = this.source;
        // Null or empty values leave the previous global ApiConfig values in place, so they carry
        // over from an earlier choice.
        if (((StreamLink) streamSource.getLinks().get(i)).getSource() != null && !((StreamLink) streamSource.getLinks().get(i)).getSource().isEmpty()) {
            ApiConfig.currentSource = ((StreamLink) streamSource.getLinks().get(i)).getSource();
        }
        if (((StreamLink) streamSource.getLinks().get(i)).getAppName() != null && !((StreamLink) streamSource.getLinks().get(i)).getAppName().isEmpty()) {
            ApiConfig.appName = ((StreamLink) streamSource.getLinks().get(i)).getAppName();
        }
        EpisodeAdapter episodeAdapter = streamCallback.adapter;
        if (((StreamLink) streamSource.getLinks().get(i)).getEmbed() == 1) {
            Intent intent = new Intent(episodeAdapter.context, EmbedActivity.class);
            intent.putExtra("link", ((StreamLink) streamSource.getLinks().get(i)).getLink());
            episodeAdapter.context.startActivity(intent);
            return;
        }
        if (((StreamLink) streamSource.getLinks().get(i)).getExtractable() == 1) {
            CastSession currentCastSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
            episodeAdapter.mediaDialogPresenter = new MediaDialogPresenter(episodeAdapter.context);
            ApiService apiService = episodeAdapter.apiService;
            // A resolver key is installed only when settings provide one and
            // ReactiveUtils.isRestricted is false; otherwise the static
            // MediaDialogPresenter.resolverKey keeps whatever it held.
            if (apiService.getSettings().getResolverKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                MediaDialogPresenter.resolverKey = lz_2.f(apiService, episodeAdapter.mediaDialogPresenter);
            }
            String token = ApiConfig.serverUrl;
            MediaDialogPresenter.baseUrl = token;
            // The callback is assigned before extract is started, carrying the link position i and
            // the cast session read just above.
            episodeAdapter.mediaDialogPresenter.callback = new StreamDialogController(i, currentCastSession, streamSource, streamCallback);
            episodeAdapter.mediaDialogPresenter.extract(((StreamLink) streamSource.getLinks().get(i)).getLink());
            return;
        }
        CastSession castSession = this.cast;
        if (castSession == null || !castSession.isConnected()) {
            // Player choice 1 shows the bottom sheet of player buttons; any other value starts the
            // built-in player.
            int playerChoice = episodeAdapter.apiService.getSettings().getPlayerChoice();
            int position = this.index;
            if (playerChoice == 1) {
                Dialog dialog = new Dialog(episodeAdapter.context);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                f_2.e(dialog, params);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, making the sheet
                // bottom-anchored and full-size.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                vlcButton.setOnClickListener(new PlaySourceClickListener(i, dialog, streamSource, streamCallback));
                mxPlayerButton.setOnClickListener(new MxPlayerClickListener(i, dialog, streamSource, streamCallback));
                webCastButton.setOnClickListener(new WebCastClickListener(i, dialog, streamSource, streamCallback));
                // Every button gets the chosen link position i; the Easyplex listener also gets
                // index, the position given at construction.
                easyplexButton.setOnClickListener(new EasyplexClickListener(streamCallback, streamSource, position, i, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            // position comes from the constructor while the link and StreamLink come from the
            // clicked i, e.g. index 0 and click 3 start the fourth link with position 0.
            streamCallback.startPlayer(position, ((StreamLink) streamSource.getLinks().get(i)).getLink(), streamSource, (StreamLink) streamSource.getLinks().get(i));
            return;
        }
        streamCallback.castStream(streamSource, castSession, ((StreamLink) streamSource.getLinks().get(i)).getLink());
    }
}
