package app.ads;

import android.widget.Toast;


import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.EasyPlexIntentBuilder;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * Gets the streams the resolver found behind an episode link of the in-player series list and
 * plays one in the current player: several streams open a quality picker, a single one plays
 * directly. The other values of the player request are the episode's, taken when the link was
 * picked.
 */
public final class AdsHelperSource implements MediaDialogPresenter.MediaDialogCallback {
    public final PlayerMoviesAdapter adapter;
    public final Media media;
    public final String serverName;
    public final String episodeTitle;
    public final String stillPath;
    public final Integer sourceNumber;
    public final String seasonNumber;
    public final String episodeId;
    public final String groupId;
    public final String sourceName;
    public final String currentSeason;
    public final String sourceId;
    public final int linkType;
    public final String posterPath;
    public final Integer startMarker;
    public final Integer endMarker;
    public final float voteAverage;
    public final String subtitles;
    public final String posterUrl;
    public final int linkFlag;

    public AdsHelperSource(PlayerMoviesAdapter adapter, Media media, String serverName, String episodeTitle,
                           String stillPath, Integer sourceNumber, String seasonNumber, String episodeId,
                           String groupId, String sourceName, String currentSeason, String sourceId,
                           int linkType, String posterPath, Integer startMarker, Integer endMarker,
                           float voteAverage, String subtitles, String posterUrl, int linkFlag) {
        this.adapter = adapter;
        this.media = media;
        this.serverName = serverName;
        this.episodeTitle = episodeTitle;
        this.stillPath = stillPath;
        this.sourceNumber = sourceNumber;
        this.seasonNumber = seasonNumber;
        this.episodeId = episodeId;
        this.groupId = groupId;
        this.sourceName = sourceName;
        this.currentSeason = currentSeason;
        this.sourceId = sourceId;
        this.linkType = linkType;
        this.posterPath = posterPath;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.voteAverage = voteAverage;
        this.subtitles = subtitles;
        this.posterUrl = posterUrl;
        this.linkFlag = linkFlag;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        if (!hasMultiple) {
            play(qualities.get(0).url);
            return;
        }
        // The rows follow the order of qualities.
        app.listeners2.MovieStreamController.listQualities(adapter.context, qualities, (dialog, which) -> play(qualities.get(which).url));
    }

    @Override
    public void onError() {
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    /** Plays url in the current player with the episode's values, as playMedia does for a direct link. */
    void play(String url) {
        EasyPlexIntentBuilder request = EasyPlexIntentBuilder.create(media.getId(), null, serverName, "1",
                episodeTitle, url, stillPath, null, sourceNumber, seasonNumber, episodeId, groupId, sourceName,
                currentSeason, null, sourceId, media.getPremium(), linkType, media.getYear(), posterPath,
                startMarker, endMarker, adapter.genreName, media.getName(), voteAverage, subtitles, posterUrl,
                linkFlag);
        ((EasyPlexMainPlayer) adapter.context).loadMedia(request);
    }
}
