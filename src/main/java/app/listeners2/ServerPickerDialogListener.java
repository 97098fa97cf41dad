/*
 * Handles a server choice for an episode in the featured list. A connected cast session takes
 * priority and casts the chosen QualityOption URL. Otherwise the external-players setting decides
 * between playing at once and opening a bottom dialog of player rows. The rows share the selection
 * index, episode, item list and ListHolder, so each row's listener resolves the same stream that
 * was picked here.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.b_2;
import app.details.ActionClickListener5;
import app.listeners.ActionClickListener7;
import app.listeners.CloseDialogClickListener;
import app.listeners.EpisodeClickListener;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.Session;
import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;

public final class ServerPickerDialogListener implements DialogInterface.OnClickListener {
    public final ListHolder presenter;
    public final ArrayList items;
    public final LatestEpisodes episode;

    public ServerPickerDialogListener(ListHolder presenter, LatestEpisodes episode, ArrayList items) {
        this.presenter = presenter;
        this.episode = episode;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selection) {
        ListHolder presenter = this.presenter;
        FeaturedAdapter.HolderInner mainHolder = presenter.viewHolder;
        // The session returned here may be null. A null session and one that is not connected both
        // fall through to local playback.
        Session castSession = b_2.e(mainHolder.adapter.context);
        LatestEpisodes episode = this.episode;
        ArrayList items = this.items;
        if (castSession != null && castSession.isConnected()) {
            FeaturedAdapter.HolderInner.castEpisode(mainHolder, episode, (String) ((QualityOption) items.get(selection)).url);
            return;
        }
        FeaturedAdapter.HolderInner mainHolder2 = presenter.viewHolder;
        FeaturedAdapter adapter = mainHolder2.adapter;
        // 1 selects the player dialog; any other value plays right away through
        // HolderInner.playEpisode.
        if (adapter.settingsManager.getSettings().getExternalPlayersDialog() == 1) {
            Dialog mediaSourceDialog = new Dialog(mainHolder2.adapter.context);
            WindowManager.LayoutParams p = WindowUtils.createLayoutParams(gy_2.c(mediaSourceDialog, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(mediaSourceDialog, p);
            p.gravity = 80;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions makes the bottom dialog cover the window.
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = mediaSourceDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = mediaSourceDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = mediaSourceDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = mediaSourceDialog.findViewById(R.id.webCast);

            VlcOptionClickListener vlcListener;
            ListHolder presenterRef;
            ArrayList itemsRef;
            int indexRef;
            LatestEpisodes episodeRef;
            Dialog dialogRef;
            // Each row listener receives the same five values in its own argument order. The
            // mxPlayer and webCast rows also pass 1 as the final argument, and the close button
            // gets 2.
            vlc.setOnClickListener(vlcListener = new VlcOptionClickListener(selection, mediaSourceDialog, episode, items, presenter));
            mxPlayer.setOnClickListener(new ActionClickListener5(presenterRef = presenter, itemsRef = items, indexRef = selection, episodeRef = episode, dialogRef = mediaSourceDialog, 1));
            webCast.setOnClickListener(new ActionClickListener7(presenterRef, itemsRef, indexRef, episodeRef, dialogRef, 1));
            easyplex.setOnClickListener(new EpisodeClickListener(selection, mediaSourceDialog, episode, items, presenter));
            mediaSourceDialog.show();
            mediaSourceDialog.getWindow().setAttributes(p);
            mediaSourceDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(mediaSourceDialog, 2));
            mediaSourceDialog.show();
            mediaSourceDialog.getWindow().setAttributes(p);
        } else {
            // selection indexes items directly. For example, selection 1 plays the url of the
            // second QualityOption.
            FeaturedAdapter.HolderInner.playEpisode(mainHolder2, episode, (String) ((QualityOption) items.get(selection)).url);
        }
    }
}
