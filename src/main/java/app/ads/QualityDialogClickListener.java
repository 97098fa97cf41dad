/*
 * Handles a pick in a LiveTvAdapter quality dialog, where the clicked index selects one of the
 * media's videos. The chosen video's source and app name are copied into ApiConfig when they are
 * non-empty. An embed video then goes to the adapter's openEmbedLink, and any other video is built
 * into a streaming intent passed to the player's playNext.
 */
package app.ads;

import android.content.DialogInterface;

import app.misc.ApiConfig;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import app.playback.EasyPlexIntentBuilder;

public final class QualityDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Media media;
    public final LiveTvAdapter owner;

    public QualityDialogClickListener(LiveTvAdapter movieListAdapter, Media media) {
        this.owner = movieListAdapter;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final LiveTvAdapter adapter = this.owner;
        final Media media = this.media;
        // Null or empty values leave the shared ApiConfig fields as they were.
        if (media.getVideos().get(i).getSource() != null && !media.getVideos().get(i).getSource().isEmpty()) {
            ApiConfig.currentSource = media.getVideos().get(i).getSource();
        }
        if (media.getVideos().get(i).getAppName() != null && !media.getVideos().get(i).getAppName().isEmpty()) {
            ApiConfig.appName = media.getVideos().get(i).getAppName();
        }
        int isEmbed = media.getVideos().get(i).getEmbed();
        if (isEmbed == 1) {
            adapter.openEmbedLink(media.getVideos().get(i).getLink());
        } else {

            String image = media.getPosterPath();
            String isHls = "streaming";
            // Only the id, name, link, poster, VIP flag, HLS flag and DRM data are filled; the
            // type is "streaming" and every other field is null or zero. The adapter's context
            // must be an EasyPlexMainPlayer.
            EasyPlexIntentBuilder intent = EasyPlexIntentBuilder.create(
                    media.getId(),
                    null,
                    null,
                    isHls,
                    media.getName(),
                    media.getVideos().get(i).getLink(),
                    image,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media.getVip(),
                    media.getVideos().get(i).getHls(),
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0.0F,
                    media.getVideos().get(i).getDrmUuid(), media.getVideos().get(i).getDrmLicenseUri(), media.getVideos().get(i).getDrm());
            ((EasyPlexMainPlayer) adapter.context).playNext(intent);
        }


    }
}
