/*
 * Reacts to a choice in the quality list of an extracted stream: the clicked position picks a
 * QualityOption from links, and index is the position of the link within the source. A connected
 * cast session takes priority and receives the chosen quality URL. Without one, player choice 1
 * opens a bottom sheet of player buttons whose listeners all receive the chosen quality, the
 * source, the list and the controller. Any other player choice starts the built-in player
 * directly.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;

import java.util.ArrayList;

import app.listeners.StreamQualityClickListener;
import app.listeners2.MxPlayerQualityClickListener;
import app.listeners2.ServerOptionClickListener;
import app.misc.DialogButtonDismissListener;
import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;
import window.WindowUtils;

public final class CastQualityChoiceListener implements DialogInterface.OnClickListener {
    public final StreamDialogController host;
    public final StreamSource source;
    public final ArrayList links;
    /**
     * Position of the StreamLink inside source.getLinks(), distinct from the clicked quality
     * position passed to onClick.
     */
    public final int index;

    public CastQualityChoiceListener(StreamDialogController streamDialogController, StreamSource streamSource, ArrayList arrayList, int i) {
        this.host = streamDialogController;
        this.source = streamSource;
        this.links = arrayList;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StreamDialogController streamDialogController = this.host;
        // The session is read fresh from the shared CastContext at click time, so a device
        // connected after the list opened is used.
        CastSession currentCastSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        StreamSource streamSource = this.source;
        ArrayList arrayList = this.links;
        EpisodeAdapter.StreamCallback streamCallback = streamDialogController.callback;
        if (currentCastSession == null || !currentCastSession.isConnected()) {
            int playerChoice = streamCallback.adapter.apiService.getSettings().getPlayerChoice();
            int position = this.index;
            if (playerChoice == 1) {
                Dialog dialog = new Dialog(streamCallback.adapter.context);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                f_2.e(dialog, params);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to
                // the bottom and fills the screen width and height.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                vlcButton.setOnClickListener(new ServerOptionClickListener(i, 2, dialog, streamSource, arrayList, streamDialogController));
                mxPlayerButton.setOnClickListener(new MxPlayerQualityClickListener(i, 2, dialog, streamSource, arrayList, streamDialogController));
                webCastButton.setOnClickListener(new StreamQualityClickListener(i, 3, dialog, streamSource, arrayList, streamDialogController));
                // Only this listener also gets index, the link position, in addition to the chosen
                // quality i.
                easyplexButton.setOnClickListener(new EasyplexQualityClickListener(streamDialogController, streamSource, position, arrayList, i, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogButtonDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // Example: with index 2 and quality 1 clicked, the player gets the URL of quality
                // 1 and the third StreamLink of the source.
                streamCallback.startPlayer(position, ((QualityOption) arrayList.get(i)).url, streamSource, (StreamLink) streamSource.getLinks().get(position));
            }
        } else {
            streamCallback.castStream(streamSource, currentCastSession, ((QualityOption) arrayList.get(i)).url);
        }
    }
}
