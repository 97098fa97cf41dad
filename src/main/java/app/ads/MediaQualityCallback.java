/*
 * Handles the qualities extracted for one video of a Media, chosen by position in
 * media.getVideos(), and starts playback in the EasyPlexMainPlayer held as the owner's context.
 * Several qualities go to a selection dialog served by QualityDialogListener. A single quality is
 * played at once.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.playback.EasyPlexIntentBuilder;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

public final class MediaQualityCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final PlayerMovieListAdapter owner;
    public final Media media;
    public final int position;

    public MediaQualityCallback(PlayerMovieListAdapter owner,
                                Media media, int position) {
        this.owner = owner;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        // A hasMultiple value of true with a non-null list opens the picker. True with a null list
        // shows a "NULL" toast. False uses the first quality's url.
        if (hasMultiple) {
            if (qualities != null) {
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int q = 0; q < qualities.size(); q++) {
                    items[q] = qualities.get(q).quality;
                }
                final AlertDialog.Builder bs = new AlertDialog.Builder(owner.context,
                        R.style.MyAlertDialogTheme);
                bs.setTitle(owner.context.getString(R.string.select_qualities));
                bs.setCancelable(true);
                bs.setItems(items, new QualityDialogListener(this, media, position, qualities));
                bs.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Builds the request from the Media's own fields plus the chosen video's server, HLS
            // flag and DRM data, with the first quality url as the stream and owner.genreName
            // passed in. Each getVideos() element is cast to MediaItem2, so position must index a
            // MediaItem2 in that list.
            final EasyPlexIntentBuilder request =
                    EasyPlexIntentBuilder.create(media.getId(),
                            null, ((MediaItem2) media.getVideos().get(position)).getServer(), "0", media.getTitle(), qualities.get(0).url,
                            media.getBackdropPath(), null, null, null, null, null, null, null, null, null,
                            media.getPremium(), ((MediaItem2) media.getVideos().get(position)).getHls(), media.getOverview(), media.getPosterPath(), media.getRuntime(),
                            media.getIntroTime(), owner.genreName, null, media.getVoteAverage(),
                            ((MediaItem2) media.getVideos().get(position)).getDrmUuid(), ((MediaItem2) media.getVideos().get(position)).getDrmLicenseUri(), ((MediaItem2) media.getVideos().get(position)).getDrm());
            // getClass only dereferences owner, so a null owner fails here with
            // NullPointerException before any request is sent.
            owner.getClass();
            ((EasyPlexMainPlayer) owner.context).loadMedia(request);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
