package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import app.media.MediaItem2;
import app.misc.ApiConfig;
import app.playback.EasyPlexIntentBuilder;
import presenter.MediaDialogPresenter;

/**
 * Plays the video picked in the player's quality dialog. The index addresses media.getVideos(),
 * the list the dialog rows were built from. Embed links open EmbedActivity, links of stream type 1
 * go through the extractor first, and the others play in the current player.
 */
public final class MovieQualityClickListener implements DialogInterface.OnClickListener {
    public final PlayerMovieListAdapter adapter;
    public final Media media;

    public MovieQualityClickListener(PlayerMovieListAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaItem2 video = media.getVideos().get(which);
        Context context = adapter.context;
        // The shared source and app name change only for non-empty values, as in playMedia.
        if (video.getSource() != null && !video.getSource().isEmpty()) {
            ApiConfig.currentSource = video.getSource();
        }
        if (video.getAppName() != null && !video.getAppName().isEmpty()) {
            ApiConfig.appName = video.getAppName();
        }
        for (Genre genre : media.getGenres()) {
            adapter.genreName = genre.getName();
        }
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            intent.putExtra("movie", media);
            context.startActivity(intent);
        } else if (video.getStreamType() == 1) {
            MediaDialogPresenter presenter = new MediaDialogPresenter(context);
            MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
            presenter.callback = new MediaQualityCallback(adapter, media, which);
            presenter.extract(video.getLink());
        } else {
            EasyPlexIntentBuilder intent = EasyPlexIntentBuilder.create(
                    media.getId(), null, video.getQuality(), "0", media.getTitle(),
                    video.getLink(), media.getBackdropPath(), null, null, null, null,
                    null, null, null, null, null, media.getPremium(), video.getHls(),
                    media.getOverview(), media.getPosterPath(), media.getRuntime(),
                    media.getIntroTime(), adapter.genreName, null, media.getVoteAverage(),
                    video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
            ((EasyPlexMainPlayer) context).playNext(intent);
        }
    }
}
