/*
 * Handles a choice in an episode's stream-quality list. The chosen index either plays the matching
 * QualityOption URL at once or opens a bottom dialog of player rows; the external-players setting
 * decides which. Each player row gets a listener built from the same selection, dialog, episode,
 * stream list and controller. That way a later click on any row resolves the same stream that was
 * picked here.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.DownloadQualityClickListener;
import app.listeners.StreamQualityClickListener;
import app.misc.NoStreamDialogCloseListener;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import api.ApiService;
import app.quality.QualityOption;

public final class QualityPickerListener implements DialogInterface.OnClickListener {
    public final MovieStreamController controller;
    public final LatestEpisodes episode;
    public final ArrayList streams;

    public QualityPickerListener(MovieStreamController controller, ArrayList streams, LatestEpisodes episode) {
        this.controller = controller;
        this.streams = streams;
        this.episode = episode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selection) {
        MovieStreamController controller = this.controller;
        ChannelAdapter.EpisodeViewHolder presenter = controller.viewHolder;
        ApiService pref = presenter.adapter.apiService;
        LatestEpisodes episode = this.episode;
        ArrayList streams = this.streams;
        // A value of 1 opens the player-choice dialog; any other value plays at once.
        if (pref.getSettings().getExternalPlayersDialog() == 1) {
            Dialog mediaSourceDialog = new Dialog(presenter.adapter.context);
            WindowManager.LayoutParams p = WindowUtils.createLayoutParams(gy_2.c(mediaSourceDialog, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(mediaSourceDialog, p);
            // The layout params from WindowUtils.createLayoutParams are widened to MATCH_PARENT in
            // both directions, so the dialog covers the window.
            p.gravity = 80;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = mediaSourceDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = mediaSourceDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = mediaSourceDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = mediaSourceDialog.findViewById(R.id.webCast);
            ServerOptionClickListener lVlc;
            Dialog dRef;
            LatestEpisodes epRef;
            ArrayList stRef;
            MovieStreamController ctrlRef;
            // The vlc row uses ServerOptionClickListener with kind 0, which casts its holder to
            // EpisodeHolder. So the controller passed in must also be an EpisodeHolder, or that
            // click throws ClassCastException.
            vlc.setOnClickListener(lVlc = new ServerOptionClickListener(selection, 0, dRef = mediaSourceDialog, epRef = episode, stRef = streams, ctrlRef = controller));
            mxPlayer.setOnClickListener(new app.listeners.LatestEpisodeClickListener(selection, dRef, epRef, stRef, ctrlRef));
            webCast.setOnClickListener(new StreamQualityClickListener(selection, 1, dRef, epRef, stRef, ctrlRef));
            // The easyplex row's listener takes the same five values in a different argument
            // order: controller first and dialog last.
            easyplex.setOnClickListener(new DownloadQualityClickListener(controller, episode, streams, selection, mediaSourceDialog));
            mediaSourceDialog.show();
            mediaSourceDialog.getWindow().setAttributes(p);
            mediaSourceDialog.findViewById(R.id.bt_close).setOnClickListener(new NoStreamDialogCloseListener(mediaSourceDialog, 2));
            mediaSourceDialog.show();
            mediaSourceDialog.getWindow().setAttributes(p);
        } else {
            // selection indexes streams directly, so it must lie inside the list. For example,
            // selection 2 plays the url of the third QualityOption, always at position 0.
            presenter.playEpisode(0, episode, (String) ((QualityOption) streams.get(selection)).url);
        }
    }
}
