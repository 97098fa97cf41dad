/*
 * The player request is built once, in the constructor, from the picked link of the first season's
 * first episode. A click only hands that same request to the fragment and to the player activity,
 * then hides the sheet, so nothing is looked up again at click time.
 */
package adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.listeners2.DetailsFragment;
import app.playback.EasyPlexIntentBuilder;
import app.streams.StreamLink;

/**
 * The player sheet's built-in player row for a featured series (StreamChoiceClickListener's
 * featured kind): its first episode plays from the link picked (position), with the episode's
 * season, numbers, poster and rating given, as the sheet's direct path starts it.
 */
public final class EasyPlexOptionClickListener implements View.OnClickListener {
    public final DetailsFragment.DetailsItemHolder holder;
    public final Media media;
    public final EasyPlexIntentBuilder builder;
    public final Dialog dialog;

    public EasyPlexOptionClickListener(DetailsFragment.DetailsItemHolder holder, Media media, String server, String title,
            int position, String poster, Integer sourceNumber, String seasonNumber, String currentEpisodeId,
            String seasonId, String episodeName, String currentSeason, String episodeId, int format, String mediaPoster,
            Integer status, Integer intro, float rating, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
        // This throws at construction, not on click, when there is no season, no first episode, or
        // too few links for position; for example, position 2 needs at least three links.
        StreamLink link = media.getSeasons().get(0).getEpisodes().get(0).getLinks().get(position);
        // The caller gives the episode's numbers and names. Premium, IMDb id and series name come
        // from media, the genre from the fragment, and the link and its DRM uuid, license URI and
        // flag from the picked link.
        this.builder = EasyPlexIntentBuilder.create(media.getId(), null, server, "1", title, link.getLink(), poster, null,
                sourceNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId,
                media.getPremium(), format, media.getImdbId(), mediaPoster, status, intro, holder.fragment.genreName,
                media.getName(), rating, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
    }

    @Override
    public void onClick(View view) {
        DetailsFragment fragment = holder.fragment;
        // The builder is stored on the fragment before the activity starts. The same object goes
        // into the intent under EasyPlexIntentBuilder.KEY, beside the media under "movie".
        fragment.easyplexKey = builder;
        fragment.context.startActivity(new Intent(fragment.context, EasyPlexMainPlayer.class)
                .putExtra(EasyPlexIntentBuilder.KEY, builder).putExtra("movie", media));
        // hide() leaves the dialog built instead of dismissing it.
        dialog.hide();
    }
}
