package app.download;

import android.app.Dialog;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

/**
 * A series rating sent from the rating dialog: on success the dialog closes and the rating is
 * confirmed; on failure the dialog stays open and the error's message is shown.
 */
public class ReviewCallback implements nq.j_2<Object> {
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public ReviewCallback(SerieDetailsActivity activity, Dialog dialog, Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void b(oq.b_2 d) {
    }

    @Override
    public void a(Object reviewResponse) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
