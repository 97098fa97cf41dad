package app.download;

import android.app.Dialog;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

/** ReviewCallback for a series' first rating (no average yet); it behaves the same. */
public final class ReviewDialogCallback extends ReviewCallback {

    public ReviewDialogCallback(SerieDetailsActivity activity, Dialog dialog, Media media) {
        super(activity, dialog, media);
    }
}
