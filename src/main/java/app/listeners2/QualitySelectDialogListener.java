/*
 * Starts the EasyPlexMainPlayer for an anime entry after the user picks a quality from a dialog
 * list. The constructor stores the episode metadata. onClick uses the picked index to take a
 * QualityOption's url, and reads getDrmUuid, getDrmLicenseUri and getDrm from the first link of
 * the first source in the media's first server group. All of these go to
 * EasyPlexIntentBuilder.create. The result is stored in the DetailsFragment's playerKey and sent
 * as the easyplex_media_key extra together with the Media.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.playback.EasyPlexIntentBuilder;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class QualitySelectDialogListener implements DialogInterface.OnClickListener {

    /**
     * Raw list of QualityOption entries whose order must match the dialog's items, since onClick
     * indexes it with the clicked position.
     */
    public final ArrayList options;
    public final Media media;
    public final String quality;
    public final Integer season;
    public final int episodeNumber;
    public final String title;
    public final String poster;
    public final String url;
    public final String videoId;
    public final String subtitle;
    /**
     * Always "anime", set in the constructor rather than passed in.
     */
    public final String category;
    public final String description;
    public final String genre;
    public final String year;
    public final String language;
    /**
     * Boxed, and onClick unboxes both positions into ints, so a null start or end throws
     * NullPointerException.
     */
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rating;
    public final DetailsFragment.DetailsItemHolder.MediaHolderCallback parentHolder;

    public QualitySelectDialogListener(DetailsFragment.DetailsItemHolder.MediaHolderCallback detailsItemDialogHolder, Media media, String videoId, String title, ArrayList options, String subtitle, Integer season, String url, String quality, String poster, String description, String genre, String year, int episodeNumber, String language, Integer startPosition, Integer endPosition, float rating) {

        this.parentHolder = detailsItemDialogHolder;
        this.media = media;
        this.videoId = videoId;
        this.category = "anime";
        this.title = title;
        this.options = options;
        this.subtitle = subtitle;
        this.season = season;
        this.url = url;
        this.quality = quality;
        this.poster = poster;
        this.description = description;
        this.genre = genre;
        this.year = year;
        this.episodeNumber = episodeNumber;
        this.language = language;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rating = rating;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The fragment is reached through the callback's item holder, so playerKey is written on
        // that fragment.
        DetailsFragment detailsFragment = parentHolder.itemHolder.fragment;
        String videoId = media.getId();
        // which is the clicked row; for example picking the second row reads options.get(1) and
        // uses its url as the stream source.
        QualityOption qualityOption = ((QualityOption) options.get(which));
        String origins = qualityOption.url;
        Integer seasonNum = media.getPremium();
        // Unboxing here throws NullPointerException if the constructor received null.
        int startTime = startPosition;
        int endTime = endPosition;
        String mediaKey = detailsFragment.mediaKey;
        String name = media.getName();
        // Each of these three reads walks seasons, episodes and links at index 0, so an empty list
        // at any level throws IndexOutOfBoundsException and the player is not started.
        String label = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getDrmUuid();
        String preroll = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getDrmLicenseUri();
        int qualityCode = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getDrm();
        String language = this.language;

        float rating = this.rating;
        // Both media.getId() and the constructor's videoId are passed, in separate argument slots.
        detailsFragment.playerKey = EasyPlexIntentBuilder.create(videoId, null, this.videoId, this.category, title, origins, subtitle, null, season, url, quality, poster, description, genre, null, year, seasonNum, episodeNumber, null, language, startTime, endTime, mediaKey, name, rating, label, preroll, qualityCode);
        Intent myIntent = new Intent(detailsFragment.context, EasyPlexMainPlayer.class);
        myIntent.putExtra("easyplex_media_key", detailsFragment.playerKey);
        myIntent.putExtra("movie", media);
        detailsFragment.context.startActivity(myIntent);
    }
}
