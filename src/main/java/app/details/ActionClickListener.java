/*
 * Dispatches a view click to one of four actions chosen by the action code, casting the stored
 * target and payload to the types that code expects. The four actions are: sharing a media item
 * from the anime screen, opening the movie details screen for a media item, queueing an episode
 * download, and opening settings from the player and then closing a dialog. Nothing changes after
 * construction, so one instance can stay attached to a view and fire repeatedly.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.listeners2.GenericAdapter;
import app.misc.AppUtils;
import com.applovin.impl.lz_2;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;

import downloads.DownloadController;
import api.ApiService;
import app.managers.AuthManager;
import app.streams.StreamSource;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * action fixes the types of target and payload: 0 is AnimeDetailsActivity with Media, 1 is
     * GenericAdapter with Media, 2 is DownloadController with StreamSource, and any other value is
     * EasyPlexMainPlayer with Dialog. A mismatch throws ClassCastException.
     */
    public final int action;
    public final Object payload;
    public final Object target;

    /**
     * The second argument becomes target and the third becomes payload, so callers pass the
     * receiving screen or controller before the data item.
     */
    public ActionClickListener(int _action, Object _a, Object _b) {
        this.action = _action;
        this.target = _a;
        this.payload = _b;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) target;
                ApiService apiService = animeDetailsActivity.settingsProvider;
                AppUtils.shareMedia(animeDetailsActivity, (Media) payload, apiService, "anime");
                return;
            case 1:
                GenericAdapter genericAdapter = (GenericAdapter) target;
                // If target is null, getClass() throws NullPointerException here, before any
                // intent is built.
                genericAdapter.getClass();
                Context context = genericAdapter.context;
                // The intent starts from the adapter's own context, and the media travels as the
                // "movie" extra for the details screen to read.
                Intent intent = new Intent(context, (Class<?>) MovieDetailsActivity.class);
                intent.putExtra("movie", (Media) payload);
                context.startActivity(intent);
                return;
            case 2:
                DownloadController downloadController = (DownloadController) target;
                AuthManager authManager = downloadController.authManager;
                // The auth manager is passed to lz_2.c. A result of 1 takes the clear-and-enqueue
                // path below, and any other value falls through to the settings check.
                int userPermission = lz_2.c(authManager);
                StreamSource episode = (StreamSource) payload;
                if (userPermission == 1) {
                    // The queue is cleared before enqueue, so any entries already waiting in it
                    // are dropped.
                    downloadController.downloadQueue.clear();
                    downloadController.enqueue(episode);
                    return;
                }
                ApiService controllerService = downloadController.apiService;
                // Whenever getDownloadMode() is 0 the first group already holds. The episode is
                // therefore enqueued only when the mode is 0 and lz_2.c again returns 0. Mode 1,
                // or any other combination, does nothing.
                if ((controllerService.getSettings().getDownloadMode() != 1 || lz_2.c(authManager) != 0) && controllerService.getSettings().getDownloadMode() == 0 && lz_2.c(authManager) == 0) {
                    downloadController.enqueue(episode);
                }
                return;
            default:
                int sharedState = EasyPlexMainPlayer.state;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                easyPlexMainPlayer.getClass();
                // Settings opens first and the dialog held as payload is dismissed afterwards. If
                // startActivity throws, the dialog stays up.
                easyPlexMainPlayer.startActivity(new Intent(easyPlexMainPlayer, (Class<?>) SettingsActivity.class));
                ((Dialog) payload).dismiss();
                return;
        }
    }
}
