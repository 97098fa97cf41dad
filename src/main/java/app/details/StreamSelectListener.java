/*
 * The chosen link's source and app name are recorded in ApiConfig when they are non-empty.
 * Playback then takes the first matching path: embed links open EmbedActivity, and extractable
 * links go through a new MediaDialogPresenter whose callback is a QualitySelectListener. Otherwise
 * the link is cast when a connected session exists, played locally when playerChoice is 1, or else
 * passed to the holder's playStream. The ApiConfig fields are static, so values set here remain
 * for later picks.
 */
package app.details;

import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.lz_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.ui.player.activities.EmbedActivity;

import api.ApiService;
import app.misc.ApiConfig;
import presenter.MediaDialogPresenter;
import utils.ReactiveUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;

/**
 * Handles a pick from the stream list. which indexes streams.getLinks().
 */
public final class StreamSelectListener implements DialogInterface.OnClickListener {
    public final AdController.AdHost holder;
    public final StreamSource streams;
    public final CastSession castSession;
    public final int position;

    public StreamSelectListener(AdController.AdHost holder, StreamSource streams, CastSession castSession , int position) {
        this.holder = holder;
        this.streams = streams;
        this.castSession = castSession;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the link's source is null or empty, the ApiConfig value is left unchanged, so an
        // earlier pick's source stays in place.
        if (((StreamLink) streams.getLinks().get(which)).getSource() != null && !((StreamLink) streams.getLinks().get(which)).getSource().isEmpty()) {
            ApiConfig.currentSource = ((StreamLink) streams.getLinks().get(which)).getSource();
        }
        if (((StreamLink) streams.getLinks().get(which)).getAppName() != null && !((StreamLink) streams.getLinks().get(which)).getAppName().isEmpty()) {
            ApiConfig.appName = ((StreamLink) streams.getLinks().get(which)).getAppName();
        }

        // Embed is checked before extraction, so a link flagged both ways only opens
        // EmbedActivity.
        if (((StreamLink) streams.getLinks().get(which)).getEmbed() == 1) {
            Intent embedIntent = new Intent(holder.outer.context, EmbedActivity.class);
            embedIntent.putExtra("link", ((StreamLink) streams.getLinks().get(which)).getLink());
            holder.outer.context.startActivity(embedIntent);
        } else if (((StreamLink) streams.getLinks().get(which)).getExtractable() == 1) {
            holder.outer.dialogPresenter = new MediaDialogPresenter(holder.outer.context);
            ApiService apiService = holder.outer.settingsManager;
            // The resolver key is set only when settings hold one and ReactiveUtils.isRestricted
            // returns false; otherwise the static key keeps its previous value.
            if (!(apiService.getSettings().getResolverKey() == null || ReactiveUtils.isRestricted(apiService))) {
                MediaDialogPresenter.resolverKey = lz_2.f(apiService, holder.outer.dialogPresenter);
            }
            // Both static fields on the presenter class are set before extract runs.
            MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
            // The callback receives which, the link index, not the list position.
            holder.outer.dialogPresenter.callback =new QualitySelectListener(holder, streams, which);
            holder.outer.dialogPresenter.extract(((StreamLink) streams.getLinks().get(which)).getLink());
        } else if (this.castSession != null && this.castSession.isConnected()) {
            holder.castTo(streams , castSession, ((StreamLink) streams.getLinks().get(which)).getLink());
        } else if (holder.outer.settingsManager.getSettings().getPlayerChoice() == 1) {
            holder.playLocal(streams, this.position, ((StreamLink) streams.getLinks().get(which)).getLink());
        } else {
            holder.playStream(this.position, ((StreamLink) streams.getLinks().get(which)).getLink() , streams, ((StreamLink) streams.getLinks().get(which)));
        }
    }
}
