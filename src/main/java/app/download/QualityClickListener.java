/*
 * Click handler that plays one chosen quality of a series stream. It takes the QualityOption at
 * position from links and passes its URL, together with the History, link provider and media, to
 * SerieDetailsActivity.playStream. It then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;

public final class QualityClickListener implements View.OnClickListener {
    public final QualityPickerCallback presenter;
    public final ArrayList links;
    /**
     * Index into links of the quality the user picked.
     */
    public final int position;
    public final History history;
    public final CommentListResponse linkProvider;
    public final Media media;
    public final Dialog dialog;

    public QualityClickListener(QualityPickerCallback presenter, ArrayList links, int position, History history, CommentListResponse linkProvider, Media media, Dialog dialog) {
        this.presenter = presenter;
        this.links = links;
        this.position = position;
        this.history = history;
        this.linkProvider = linkProvider;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // presenter.presenter.activity reaches the activity through this QualityPickerCallback and
        // then its StreamLinkCallback.
        SerieDetailsActivity.playStream(presenter.presenter.activity, ((QualityOption) links.get(position)).url, history, linkProvider, media);
        // The dialog is hidden after playStream returns, not dismissed.
        dialog.hide();

    }
}
