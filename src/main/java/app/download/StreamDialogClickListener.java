/*
 * Handles a tap on one row of the quality list for a series stream. The tapped index chooses a
 * QualityOption. With a connected Cast session, its URL and the link provider go to the owner's
 * showQueuePopup. Otherwise the player-choice setting decides between a bottom sheet of player
 * rows that back or outside touches cannot close, and playing the URL in place through
 * SerieDetailsActivity.playStream. Each sheet row gets a listener carrying the presenter, the
 * links, the tapped index and the sheet dialog, plus the history, link provider or media as that
 * row needs.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.listeners.DialogCloseClickListener;
import com.facebook.appevents.f_2;
import app.details.ExternalVideoClickListener;
import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityListCallback presenter;
    public final CommentListResponse linkProvider;
    public final ArrayList links;
    public final History history;
    public final Media media;

    public StreamDialogClickListener(QualityListCallback presenter, CommentListResponse linkProvider, ArrayList links, History history, Media media) {
        this.presenter = presenter;
        this.linkProvider = linkProvider;
        this.links = links;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Read from the activity at click time; a null or disconnected session falls through to
        // local playback.
        Session castSession = presenter.owner.activity.castSession;

        if (castSession != null && castSession.isConnected()) {

            // The tapped index i selects the quality URL in links, whose order matches the dialog
            // rows.
            presenter.owner.showQueuePopup(linkProvider, ((QualityOption) links.get(i)).url);
        } else {
            // Any value other than 1 plays at once without a sheet.
            int sourceType = presenter.owner.activity.settingsManager.getSettings().getPlayerChoice();
            // 1: let the user pick the player from a bottom sheet
            if (sourceType == 1) {
                final Dialog mBottomSheetDialog2 = new Dialog(presenter.owner.activity);
                // requestWindowFeature must be called before setContentView, so the title bar is
                // removed first.
                mBottomSheetDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mBottomSheetDialog2.setContentView(R.layout.dialog_bottom_stream);
                // Back presses and outside touches do not close the sheet, so bt_close gets its
                // own listener below.
                mBottomSheetDialog2.setCancelable(false);
                // Unlike DialogSourceClickListener, this sheet sets its window feature, content
                // view and cancel flag directly before the layout parameters are built.
                WindowManager.LayoutParams window = WindowUtils.createLayoutParams(mBottomSheetDialog2.getWindow(), 0);
                f_2.e(mBottomSheetDialog2, window);
                window.gravity = Gravity.BOTTOM;
                window.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The casts and listener calls below rely on dialog_bottom_stream defining all
                // four ids, since findViewById returns null for a missing id.
                LinearLayout vlc = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.vlc);
                LinearLayout easyplex = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout webcast = (LinearLayout) mBottomSheetDialog2.findViewById(R.id.webCast);

                // The web-cast row sends the chosen URL to every source of the link provider
                // through DownloadClickListener.
                webcast.setOnClickListener(new DownloadClickListener(presenter, linkProvider, links, i, mBottomSheetDialog2));

                vlc.setOnClickListener(new VlcPlayClickListener(presenter, links, i, history, mBottomSheetDialog2));

                easyplex.setOnClickListener(new ExternalVideoClickListener(presenter, links, i, history, mBottomSheetDialog2,1));
                // This row's listener is the only one given the media, alongside the link provider
                // and history.
                easyplexPlayer.setOnClickListener(new PlayEpisodeClickListener(presenter, links, i, history, linkProvider, media, mBottomSheetDialog2));

                mBottomSheetDialog2.show();
                // The bottom gravity and full width and height apply only once setAttributes
                // writes them to the window of the shown sheet.
                mBottomSheetDialog2.getWindow().setAttributes(window);
                mBottomSheetDialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(mBottomSheetDialog2, 5));

                mBottomSheetDialog2.show();
                mBottomSheetDialog2.getWindow().setAttributes(window);

            } else {
                // Plays the chosen URL in place, the same way the single-quality path of
                // QualityPickerCallback does.
                SerieDetailsActivity.playStream(presenter.owner.activity, ((QualityOption) links.get(i)).url, history, linkProvider, media);
            }


        }


    }
}
