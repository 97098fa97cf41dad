/*
 * Receives the quality list extracted for one Media and opens the player through
 * PlayerMovieListAdapter.openPlayer. With several qualities, the user picks one in a dialog
 * handled by MediaQualityDialogListener. With a single quality, its url is used directly. A null
 * list in the multi-quality case shows a toast instead.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

public final class MediaDownloadCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final PlayerMovieListAdapter owner;
    public final Media media;

    public MediaDownloadCallback(PlayerMovieListAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        Media media = this.media;
        // The hasMultiple flag decides the path, not the list size. For example, true with three
        // options shows a three-row dialog, while false plays qualities.get(0).
        if (hasMultiple) {
            if (qualities != null) {
                // Dialog rows keep the list order, so the row index the dialog reports maps
                // straight back into qualities.
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int q = 0; q < qualities.size(); q++) {
                    items[q] = qualities.get(q).quality;
                }
                final AlertDialog.Builder bs = new AlertDialog.Builder(owner.context,
                        R.style.MyAlertDialogTheme);
                bs.setTitle(owner.context.getString(R.string.select_qualities));
                bs.setCancelable(true);
                bs.setItems(items, new app.ads.MediaQualityDialogListener(this, media, qualities));
                bs.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            owner.openPlayer(media,
                    qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
