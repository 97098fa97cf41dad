/*
 * Handles a pick from a list dialog of episode streams, where which indexes into episodes and each
 * entry is read as a QualityOption. The activity's settings choose the path. When the
 * external-player chooser setting is 1, a full-screen bottom dialog offers four player options,
 * and every listener gets the same owner, list, index and history. Otherwise the chosen url goes
 * straight to AnimeDetailsActivity.launchPlayerWithSource together with episodeData and media.
 */
package app.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;
import java.util.ArrayList;
import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;

public final class EpisodeStreamDialogListener implements DialogInterface.OnClickListener {
    public final History history;
    public final ArrayList episodes;
    public final StreamResultCallback owner;
    public final CommentListResponse episodeData;
    public final Media media;
   public EpisodeStreamDialogListener(StreamResultCallback owner, ArrayList episodes, History history, CommentListResponse episodeData, Media media) {
        this.owner = owner;
        this.episodes = episodes;
        this.history = history;
        this.episodeData = episodeData;
        this.media = media;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        StreamResultCallback owner = this.owner;
        // Read again on every pick, so a change to the setting applies the next time an item is
        // chosen.
        int playerChooser = owner.observer.activity.settingsProvider.getSettings().getExternalPlayerChooser();
        ArrayList episodes = this.episodes;
        History history = this.history;
        CommentListResponse episodeData = this.episodeData;
        Media media = this.media;
        AnimeDetailsActivity animeDetailsActivity = owner.observer.activity;

        if (playerChooser == 1) {
            Dialog dialog2 = new Dialog(animeDetailsActivity);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
            // or the platform throws.
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.dialog_bottom_stream);
            dialog2.setCancelable(false);
            WindowManager.LayoutParams layoutParamsG = WindowUtils.createLayoutParams(dialog2.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog2, layoutParamsG);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
            // and is anchored to the bottom edge.
            layoutParamsG.gravity = 80;
            layoutParamsG.width = -1;
            layoutParamsG.height = -1;
            View findViewById = (LinearLayout) dialog2.findViewById(R.id.vlc);
            View findViewById2 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            ((LinearLayout) dialog2.findViewById(R.id.webCast)).setOnClickListener(new ExternalPlayerClickListener(owner, episodes, which, history));
            // These listeners receive dialog2 so they can close the sheet; the webCast listener
            // above is built without it.
            ExternalVideoClickListener externalVideoClickListener = new ExternalVideoClickListener(owner, episodes, which, history, dialog2, 0);
            findViewById.setOnClickListener(externalVideoClickListener);
            findViewById2.setOnClickListener(new ExternalPlayerClick(owner, episodes, which, history, dialog2));
            // Only the server-select option receives episodeData and media in addition to the
            // index and history.
            linearLayout.setOnClickListener(new ServerSelectClick(owner, episodes, which, history, episodeData, media, dialog2));
            dialog2.show();
            // The params are applied after show(), once the window exists; the close button is
            // wired between the two show and setAttributes passes.
            dialog2.getWindow().setAttributes(layoutParamsG);
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog2, 0));
            dialog2.show();
            dialog2.getWindow().setAttributes(layoutParamsG);
        } else {
            // Example: which = 2 plays episodes.get(2).url, and an index past the end of the list
            // throws IndexOutOfBoundsException.
            AnimeDetailsActivity.launchPlayerWithSource(animeDetailsActivity, ((QualityOption) episodes.get(which)).url, history, episodeData, media);
        }
    }
}
