/*
 * Applies the subtitle track a user taps in the player, and calls onSubtitleDownloadStarted on
 * every path. A track of type 1 is fetched with SubtitleDownloadTask, unpacked through
 * SubtitleDownloadCallback and then loaded through the listener's loadSubtitle. Any other type is
 * applied straight away. The current player state is rebuilt into a new EasyPlexIntentBuilder
 * request, with a movie layout or an episode layout. That request is passed to updateMedia, the
 * subtitles are reloaded, and the label is recorded as the current subtitle.
 */
package app.ads;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.misc.AppUtils;
import app.misc.SubtitleDownloadTask;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import app.models.SubtitleItem;

public final class SubtitleDownloadClickListener implements View.OnClickListener {
    /**
     * owner supplies both the SubtitleDownloader, through its downloader field, and the
     * loadSubtitle call used in the zip path.
     */
    public final SubtitleDownloader.SubtitleDownloadListener owner;
    public final SubtitleItem track;
    /**
     * url is the subtitle address passed to loadSubtitle and SubtitleDownloadCallback. Whether it
     * is null also picks between the two direct branches.
     */
    public final String url;
    public final String label;
    /**
     * uri is parsed with Uri.parse and turned into a path by AppUtils.getPathFromUri in both
     * direct branches; the zip path does not use it.
     */
    public final String uri;

    public SubtitleDownloadClickListener(SubtitleDownloader.SubtitleDownloadListener owner,
                                         SubtitleItem track, String url,
                                         String label, String uri) {
        this.owner = owner;
        this.track = track;
        this.url = url;
        this.label = label;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // getClass only dereferences owner, so a null owner fails here with NullPointerException
        // before any work starts.
        owner.getClass();
        int mimeType = track.getType();
        String label = this.label;
        String url = this.url;
        // The direct branches cast downloader.activity to EasyPlexMainPlayer and its player state
        // to PlayerState, so both casts must hold on those paths.
        SubtitleDownloader downloader = owner.downloader;
        // Any track type other than 1 skips downloading and applies the file at uri at once.
        if (mimeType == 1) {
            // Zipped subtitles are downloaded first, then unpacked and applied once the download
            // ends (a failed one unpacks nothing).
            new SubtitleDownloadTask(downloader.activity.getExternalFilesDir(Environment.getDataDirectory()
                    .getAbsolutePath()) + "/subs" + ".zip", file -> {
                        // The task hands over the downloaded file or null. Only a non-null file is
                        // passed to a new SubtitleDownloadCallback built from owner and url.
                        if (file != null) {
                            new SubtitleDownloadCallback(owner, url).onDownloadComplete(file);
                        }
                        // loadSubtitle runs in both cases, after the unpack step when a file
                        // arrived.
                        owner.loadSubtitle(url, label);
                    })
                    .execute(track.getDownloadUrl());
            // The message joins "The ", the track label and the ready_5sec string with no
            // separator, so any spacing must come from the resource.
            Toast.makeText(downloader.activity, "The " + track.getLabel() + downloader.activity.getString(R.string.ready_5sec),
                    Toast.LENGTH_LONG).show();
            // Here it follows starting the task and showing the toast.
            downloader.activity.onSubtitleDownloadStarted();
        } else {
            // Only a media type of exactly "0" with a non-null url takes this branch. For example,
            // type "0" with a null url falls into the episode branch below.
            if (((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMediaType().equals("0") && url != null) {
                // The local names don't match their values. startPoint is the media id, title the
                // media type, poster the video name, and stringId the backdrop as text.
                final String startPoint =
                        ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMediaId();
                final String title = ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMediaType();
                final String poster = ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getVideoName();
                final String stringId =
                        String.valueOf(((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getBackdrop());
                // Rebuilds the current movie's request from the player state, adding label and the
                // path resolved from uri. The remaining episode-related arguments are left null.
                EasyPlexIntentBuilder request =
                        EasyPlexIntentBuilder.create(startPoint, label, poster, title, ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getTitle(),
                                String.valueOf(((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getVideoUrl()), stringId,
                                String.valueOf(AppUtils.getPathFromUri(downloader.activity, Uri.parse(uri))), null, null,
                                null, null, null, null, null, null, ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getExternalId(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMedia().getHls(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getPoster(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getPreview(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).subtitlesEnabled.get(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).recapEnabled.get(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getGenreName(),
                                null, ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).voteAverage.get(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getClientName(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getLicenseUrl(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).drm.get());
                ((EasyPlexMainPlayer) downloader.activity).updateMedia(request);
                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).reloadSubtitles();
                // label becomes the current subtitle only after updateMedia and reloadSubtitles
                // have run.
                downloader.activity.onSubtitleDownloadStarted();
                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).setCurrentSubtitle(label);
            } else {
                // The names here don't match their values either. title holds the current
                // subtitle, poster the media type, season the video name, and episode the backdrop
                // as text.
                final String startPoint =
                        ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMediaId();
                // This is read before setCurrentSubtitle(label) at the end of the branch, so the
                // request carries the previous current subtitle rather than label, unlike the
                // movie branch.
                final String title = ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getCurrentSubtitle();
                final String poster = ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMediaType();
                final String season = ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getVideoName();
                final String episode =
                        String.valueOf(((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getBackdrop());
                // Also carries season, serie and episode fields. The episode number must parse as
                // an int, or Integer.parseInt throws NumberFormatException before the player is
                // touched.
                final EasyPlexIntentBuilder request =
                        EasyPlexIntentBuilder.create(startPoint, title, season, poster, ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getTitle(),
                                String.valueOf(((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getVideoUrl()), episode,
                                String.valueOf(AppUtils.getPathFromUri(downloader.activity, Uri.parse(uri))),
                                Integer.parseInt(String.valueOf(((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMedia().getEpisodeNumber())), null,
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getSerieId(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getEpisodeId(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getEpisodeName(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getEpisodeId(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).seasonNumber.get(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getSerieId(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getExternalId(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getMedia().getHls(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getPoster(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getPreview(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).subtitlesEnabled.get(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).recapEnabled.get(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getGenreName(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getEpisodeInfo(), ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).voteAverage.get(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getClientName(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).getLicenseUrl(),
                                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).drm.get());
                ((EasyPlexMainPlayer) downloader.activity).updateMedia(request);
                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).reloadSubtitles();
                // The closing order matches the movie branch: update, reload, notify, then record
                // label.
                downloader.activity.onSubtitleDownloadStarted();
                ((PlayerState) ((EasyPlexMainPlayer) downloader.activity).getPlayerState()).setCurrentSubtitle(label);
            }
        }
    }
}
