/*
 * Rebuilds the episode list for the server group chosen in the activity's spinner. Each selection
 * stores the group id in the view model and builds a new AdController as the episodes adapter. It
 * then rewires the paged-data observer to the new holder, attaches the adapter and starts delayed
 * playback. It writes into several of the activity's fields, so those fields must be set up before
 * the first selection arrives.
 */
package app.details;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.streaming.MediaDetailsObserver;

import app.callbacks.AnimePagedListFactory;
import app.servers.ServerGroup;

public final class MediaSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    public final Media media;
    /** The current episode adapter's list holder; the paged-data observer submits to it. */
    public lists.PlanListController.Holder holder;
    /** The paged data observed for the current selection. */
    @SuppressWarnings("rawtypes")
    private LiveData pagedData;

    public MediaSpinnerListener(AnimeDetailsActivity animeDetailsActivity, Media media) {
        this.activity = animeDetailsActivity;
        this.media = media;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ServerGroup provider = (ServerGroup) adapterView.getItemAtPosition(position);
        String id2 = String.valueOf(provider.getId());
        String type = provider.getType();
        String serverName = provider.getServerName();

        AnimeDetailsActivity activity = this.activity;
        // Set before the adapter and paged data are rebuilt, so both are created after the view
        // model already holds the selected group.
        activity.animeViewModel.serverGroupId.setValue(id2);

        activity.watchlistHelper = new AdController(
                this.media.getId(), serverName, id2, type,
                activity.preferences, activity.consentInfo, activity.settingsProvider,
                activity.animeRepository, this.media.getName(), this.media.getPosterPath(),
                activity.playerHelper, activity, this.media.getBackdropPath(),
                this.media, activity.mediaLink, this.media.getTmdbId(),
                activity.detailsTracker
        );

        // Copied after the new AdController exists, so the observer created below submits to the
        // current adapter's holder rather than an earlier one.
        this.holder = activity.watchlistHelper.holder;
        // Each selection replaces the previous observer with a new one, tied to the activity's
        // lifecycle.
        if (this.pagedData != null) {
            this.pagedData.removeObservers(activity);
        }
        this.pagedData = androidx.lifecycle.p1_2.a(activity.animeViewModel.serverGroupId,
                new AnimePagedListFactory(activity.animeViewModel));
        this.pagedData.observe(activity, new MediaDetailsObserver(this, 2));

        activity.binding.recyclerViewEpisodes.setAdapter(activity.watchlistHelper);
        // viewReady is set only after the new adapter is attached, and just before
        // startDelayedPlayback runs.
        activity.viewReady = true;
        activity.startDelayedPlayback();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
