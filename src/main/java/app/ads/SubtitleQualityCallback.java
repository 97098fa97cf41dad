/*
 * Receives the qualities extracted for one MediaItem2 picked in SubtitleAdapter and switches the
 * running EasyPlexMainPlayer to it. Several qualities are offered in a dialog handled by
 * SubtitleDialogListener. A single quality plays at once: the request reuses the player's current
 * state, and the qualities panel is then hidden through the adapter's host. For that step, host
 * must also be an EasyPlexMainPlayer. All context, host and request access goes through the view
 * holder's adapter.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

public final class SubtitleQualityCallback implements MediaDialogPresenter.MediaDialogCallback {
    /**
     * Despite its name, this field holds a view holder. getAdapter() on it reaches the
     * SubtitleAdapter whose context, host and request fields are used.
     */
    public final SubtitleAdapter.SubtitleViewHolder adapter;
    /**
     * source supplies the HLS and DRM values for the direct play request and is passed to the
     * dialog listener in the multi-quality case.
     */
    public final MediaItem2 source;

    public SubtitleQualityCallback(SubtitleAdapter.SubtitleViewHolder adapter,
                                   MediaItem2 source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        // A hasMultiple value of true with a null list shows a "NULL" toast and no dialog. False
        // plays qualities.get(0).
        if (hasMultiple) {
            if (qualities != null) {
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int q = 0; q < qualities.size(); q++) {
                    items[q] = qualities.get(q).quality;
                }
                final AlertDialog.Builder bs = new AlertDialog.Builder(adapter.getAdapter().context,
                        R.style.MyAlertDialogTheme);
                bs.setTitle(adapter.getAdapter().context.getString(R.string.select_qualities));
                bs.setCancelable(true);
                // Rows follow list order, so a tapped row index matches the same position in
                // qualities, which the listener receives together with source.
                bs.setItems(items, new SubtitleDialogListener(this, qualities, source));
                bs.show();
            } else {
                Toast.makeText(adapter.getAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The adapter's context must be an EasyPlexMainPlayer or these casts throw. The local
            // names do not match their values: startPoint holds the media id, title the media
            // type, poster the quality, stringId the image url.
            final String startPoint =
                    ((PlayerState) ((EasyPlexMainPlayer) adapter.getAdapter().context).getPlayerState()).getMediaId();
            final String title = ((PlayerState) ((EasyPlexMainPlayer) adapter.getAdapter().context).getPlayerState()).getMediaType();
            final String poster = ((PlayerState) ((EasyPlexMainPlayer) adapter.getAdapter().context).getPlayerState()).getEpisodeNumber();
            final String stringId =
                    String.valueOf(((PlayerState) ((EasyPlexMainPlayer) adapter.getAdapter().context).getPlayerState()).getMediaPoster());
            // Keeps the current player identity and swaps in the first quality's url plus source's
            // HLS flag and DRM data. The request is stored on the adapter before being applied.
            adapter.getAdapter().request =
                    EasyPlexIntentBuilder.create(startPoint, null, poster, title,
                            ((PlayerState) ((EasyPlexMainPlayer) adapter.getAdapter().context).getPlayerState()).getTitle(), qualities.get(0).url, stringId, null, null,
                            null, null, null, null, null, null, null, 0, source.getHls(), null, null, 0, 0, null, null, 0.0F,
                            source.getDrmUuid(), source.getDrmLicenseUri(), source.getDrm());
            ((EasyPlexMainPlayer) adapter.getAdapter().context).playSelectedQuality(adapter.getAdapter().request);
            ((EasyPlexMainPlayer) adapter.getAdapter().host).hideQualitiesPanel();
        }
    }

    @Override
    public void onError() {
        // On an extraction error, no request is built or stored and hideQualitiesPanel is not
        // called.
        Toast.makeText(adapter.getAdapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
