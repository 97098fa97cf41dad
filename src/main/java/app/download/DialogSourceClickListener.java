/*
 * Handles a tap on one row of a list dialog of quality options for a stream source. The tapped
 * index picks a QualityOption from links. If a Cast session is connected, that option's URL goes
 * to the owner's castStream. Otherwise the player-choice setting decides the next step: either
 * show a bottom sheet of player rows, or start the player directly. Each sheet row gets its own
 * listener, which carries the tapped index, the sheet dialog, the source, the links and the
 * presenter.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.ui.streaming.MultiDismissClickListener;

import java.util.ArrayList;

import app.listeners.ActionClickListener4;
import app.details.PlayerClickListener;
import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;
import window.WindowUtils;

public final class DialogSourceClickListener implements DialogInterface.OnClickListener {

    public final QualitySelectListener presenter;
    public final StreamSource episode;
    public final ArrayList links;
    /**
     * Passed through to startPlayer unchanged; it is separate from the tapped row index i that
     * selects the quality.
     */
    public final int position;

    public DialogSourceClickListener(QualitySelectListener presenter, StreamSource episode, ArrayList links, int position) {
        this.presenter = presenter;
        this.episode = episode;
        this.links = links;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The session is looked up at click time, so a Cast connection made after the dialog
        // opened is still used.
        CastContext castContext = CastContext.getSharedInstance();
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();

        if (castSession != null && castSession.isConnected()) {
            // links holds QualityOption items in the same order as the dialog rows, so
            // links.get(i) is the quality the user tapped.
            presenter.owner.castStream(episode, castSession, ((QualityOption) links.get(i)).url);
        } else {
            // Read only when no Cast session is connected; any value other than 1 skips the sheet
            // and plays at once.
            int sourceType = presenter.owner.owner.apiService.getSettings().getPlayerChoice();
            // 1: let the user pick the player from a bottom sheet
            if (sourceType == 1) {
                final Dialog mBottomSheetDialog2 = new Dialog(presenter.owner.owner.context);
                // The layout parameters built here are changed below and then written back to the
                // dialog's window through setAttributes.
                WindowManager.LayoutParams window = WindowUtils.createLayoutParams(gy_2.c(mBottomSheetDialog2, 1, R.layout.dialog_bottom_stream, false), 0);
                f_2.e(mBottomSheetDialog2, window);
                window.gravity = Gravity.BOTTOM;
                window.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.height = WindowManager.LayoutParams.MATCH_PARENT;
                // These casts and the setOnClickListener calls below rely on dialog_bottom_stream
                // defining all four ids, since findViewById returns null for a missing id.
                LinearLayout vlc = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.vlc);
                LinearLayout easyplex = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout webview = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.webCast);

                vlc.setOnClickListener(new ActionClickListener4(i, 4, mBottomSheetDialog2, episode, links, presenter));

                easyplex.setOnClickListener(new PlayerClickListener(i, 2, mBottomSheetDialog2, episode, links, presenter));

                // Two different classes named ActionClickListener4 are used: this one comes from
                // app.details, and the VLC row's comes from app.listeners.
                webview.setOnClickListener(new app.details.ActionClickListener4(presenter, links, i, episode, mBottomSheetDialog2, 2));
                // Only this option also gets position, which it forwards to startPlayer.
                easyplexPlayer.setOnClickListener(new SourceClickListener(presenter, episode, position, links, i, mBottomSheetDialog2));


                // The bottom gravity and full width and height take effect only once setAttributes
                // has applied them to the window of the shown dialog.
                mBottomSheetDialog2.show();

                mBottomSheetDialog2.getWindow().setAttributes(window);
                mBottomSheetDialog2.findViewById(R.id.bt_close).setOnClickListener(new MultiDismissClickListener(mBottomSheetDialog2, 4));

                mBottomSheetDialog2.show();
                mBottomSheetDialog2.getWindow().setAttributes(window);

            } else {
                // get(0) expects the source to have at least one link; that first StreamLink goes
                // to startPlayer along with the chosen URL.
                presenter.owner.startPlayer(position, ((QualityOption) links.get(i)).url, episode, ((StreamLink) episode.getLinks().get(0)));
            }

        }
    }


}
