/*
 * Handles a tap in a quality list. It reads the current playback state from the player activity's
 * controller and rebuilds the servers adapter's media model with the chosen quality's URL and the
 * hls flag from qualities. It then plays that model and hides the qualities panel. The path runs
 * from the QualitiesObserver's holder to its ServersAdapter, whose activity and playerHost are
 * both cast to the player activity, so both must be that type. The model is stored on the adapter
 * before playing, so later reads of mediaModel see the selected quality.
 */
package app.ads;

import android.content.DialogInterface;

import app.media.MediaItem2;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import app.quality.QualityOption;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class QualitySelectListener implements DialogInterface.OnClickListener {
    public final QualitiesObserver owner;
    /**
     * Raw list whose order must match the dialog rows; the element at the tapped index is cast to
     * QualityOption.
     */
    public final ArrayList tracks;
    /**
     * Only getHls() is read from this object.
     */
    public final MediaItem2 qualities;

    public QualitySelectListener(QualitiesObserver adsControlsObserver, ArrayList arrayList, MediaItem2 request) {
        this.owner = adsControlsObserver;
        this.tracks = arrayList;
        this.qualities = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServersAdapter.ServerViewHolder viewHolder = this.owner.holder;
        ServersAdapter controlsObserver = viewHolder.adapter;

        // Every value is read from getPlayerController() at click time, so the controller must
        // already be a PlayerState when the dialog is tapped.
        String id = ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaId();
        String name = ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getSeasonId();
        String clientId = ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaType();
        String imageUrl = ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getEpisodeNumber();
        String type = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaPoster());


        // The tapped row index i selects the track; a list shorter than the dialog's rows would
        // throw here.
        QualityOption selectedQuality = (QualityOption) this.tracks.get(i);
        String selectedQualityLink = selectedQuality.url;

        // Arguments follow the builder's order. The local named name carries the season id,
        // imageUrl the episode number, clientId the media type and type the poster as text. Apart
        // from the link and the hls flag, every value is copied from the current controller, so
        // the new stream keeps the same episode, subtitle, recap and DRM settings.
        controlsObserver.mediaModel = EasyPlexIntentBuilder.create(
                id,
                name,
                imageUrl,
                clientId,
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaName(),
                selectedQualityLink,
                type,
                null,

                null,
                null,
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getTvShowName(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getEpisodeId(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getEpisodeName(),
                null,
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).seasonNumber.get(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getTvShowName(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaTime(),

                this.qualities.getHls(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getCoverImage(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getSubtitleUrl(),

                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).subtitlesEnabled.get(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).recapEnabled.get(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getNextMediaId(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getMediaGenre(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).voteAverage.get(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getDrmUuid(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).getDrmLicenseUri(),
                ((PlayerState) ((EasyPlexMainPlayer) controlsObserver.activity).getPlayerController()).drm.get()
        );


        ((EasyPlexMainPlayer) controlsObserver.activity).playSelectedQuality(controlsObserver.mediaModel);


        ((EasyPlexMainPlayer) controlsObserver.playerHost).hideQualitiesPanel();
    }
}
