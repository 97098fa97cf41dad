/*
 * Receives the qualities extracted for the first link of a series stream response, then either
 * asks the user to pick one or plays the only one. Multiple qualities are listed by their quality
 * labels in a dialog whose clicks go to a StreamDialogClickListener. A single result is played
 * straight away through SerieDetailsActivity.playStream.
 */
package app.download;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import presenter.MediaDialogPresenter;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;

public final class QualityListCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final StreamLinkCallback owner;
    /**
     * The stream response the qualities belong to, passed on to playback.
     */
    public final CommentListResponse source;

    public QualityListCallback(StreamLinkCallback streamLinkCallback, CommentListResponse commentListResponse) {
        this.owner = streamLinkCallback;
        this.source = commentListResponse;
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<QualityOption> arrayList, boolean multiple) {
        int i = 0;
        StreamLinkCallback streamLinkCallback = this.owner;
        if (multiple) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                    i++;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(streamLinkCallback.activity, R.style.MyAlertDialogTheme);
                alertDialogBuilder.setTitle(streamLinkCallback.activity.getString(R.string.select_qualities));
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setItems(charSequenceArr, new StreamDialogClickListener(this, this.source, arrayList, streamLinkCallback.history, streamLinkCallback.media));
                alertDialogBuilder.show();
                return;
            }
            // A null list with multiple set shows the literal text NULL and plays nothing.
            AppUtils.showMessage(streamLinkCallback.activity.getApplicationContext(), "NULL");
            return;
        }
        // Uses element 0 without a null or size check, so the single-quality path expects a
        // non-empty list.
        SerieDetailsActivity.playStream(streamLinkCallback.activity, arrayList.get(0).url, streamLinkCallback.history, this.source, streamLinkCallback.media);
    }

    @Override
    public final void onError() {
        AppUtils.showMessage(this.owner.activity.getApplicationContext(), "Error");
    }
}
