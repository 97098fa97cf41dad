package app.ads;

import android.content.DialogInterface;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import app.quality.QualityOption;

/**
 * Handles a pick in the qualities dialog of SubtitleQualityCallback: the quality at the row's
 * index is swapped into the running player the same way as a single quality (the current
 * request's identity, the picked url, and the source link's HLS flag and DRM data), and the
 * in-player list is hidden.
 */
public final class SubtitleDialogListener implements DialogInterface.OnClickListener {
    public final SubtitleQualityCallback owner;
    public final ArrayList<QualityOption> qualities;
    public final MediaItem2 source;

    public SubtitleDialogListener(SubtitleQualityCallback owner, ArrayList<QualityOption> qualities,
                                  MediaItem2 source) {
        this.owner = owner;
        this.qualities = qualities;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SubtitleAdapter adapter = owner.adapter.getAdapter();
        // Like the single-quality path, this needs the adapter's context and host to be the
        // EasyPlexMainPlayer.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        PlayerState state = player.getPlayerState();
        // The dialog rows follow the order of qualities, so which addresses the picked one.
        QualityOption picked = qualities.get(which);
        adapter.request = EasyPlexIntentBuilder.create(state.getMediaId(), null, state.getEpisodeNumber(),
                state.getMediaType(), state.getTitle(), picked.url, String.valueOf(state.getMediaPoster()),
                null, null, null, null, null, null, null, null, null, 0, source.getHls(), null, null, 0, 0,
                null, null, 0.0F, source.getDrmUuid(), source.getDrmLicenseUri(), source.getDrm());
        player.playSelectedQuality(adapter.request);
        ((EasyPlexMainPlayer) adapter.host).hideQualitiesPanel();
    }
}
