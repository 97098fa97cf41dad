/*
 * Receives the result of loading the quality options of a series stream. When isMultiple is set,
 * it shows a cancellable alert listing each option's quality label and leaves the pick to
 * QualityChoiceListener. Otherwise it plays the first option's URL at once through
 * SerieDetailsActivity.playStream and logs that URL. A load error shows a short Error message.
 */
package app.download;

import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import app.misc.AppUtils;
import logging.Logger2;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;

public final class QualityPickerCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final StreamLinkCallback presenter;
    public final CommentListResponse linkProvider;
    public final History history;
    public final Media media;

    public QualityPickerCallback(StreamLinkCallback presenter, CommentListResponse linkProvider, History history, Media media) {
        this.presenter = presenter;
        this.linkProvider = linkProvider;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(final ArrayList<QualityOption> links, boolean isMultiple) {
        // The isMultiple flag decides the branch, not links.size().
        if (isMultiple) {
            if (links != null) {
                // Labels keep the order of links, so the row index the dialog reports maps
                // straight to links.get(index); for example, three options give rows 0 to 2.
                CharSequence[] qualities = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    qualities[i] = links.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(presenter.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(presenter.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The choice listener gets the same provider, links, history and media, so a
                // picked row can be played the same way as the single-option case.
                builder.setItems(qualities, new QualityChoiceListener(this, linkProvider, links, history, media));

                builder.show();
            } else {
                // A null list with isMultiple set shows the literal text NULL and plays nothing.
                AppUtils.showMessage(presenter.activity, "NULL");
            }
        } else {
            // The first option is played directly, with no dialog.
            SerieDetailsActivity.playStream(presenter.activity, links.get(0).url, history, linkProvider, media);
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = links.get(0).url;
            Logger2.tree.log("URL IS :%s", arrayOfObject);
        }

    }

    @Override
    public void onError() {
        // The message uses the application context here, while the other paths use the activity.
        AppUtils.showMessage(presenter.activity.getApplicationContext(), "Error");

    }

}
