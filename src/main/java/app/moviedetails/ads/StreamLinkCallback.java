/*
 * Receives the qualities the stream loader resolved for one video and plays them. Several
 * qualities open a chooser whose rows follow the list order, with QualityItemClickListener doing
 * the playback; a single quality plays the first list entry directly through the same cast,
 * alternate or built-in route.
 */
package app.moviedetails.ads;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import app.media.MediaItem2;

public final class StreamLinkCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int index;
    public final MediaItem2 item;

    /**
     * Instantiates a new Stream link callback.
     *
     * @param activity the activity
     * @param item the item
     */
    public StreamLinkCallback(MovieDetailsActivity activity, Media item, int index, MediaItem2 item1) {
        this.activity = activity;
        this.media = item;
        this.index = index;
        this.item =item1;
    }

    @Override public final void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isMultiQuality) {
        if (isMultiQuality) {
            // A multi-quality result with a null or empty list only shows the literal text "NULL".
            if (qualities != null && !qualities.isEmpty()) {
                CharSequence[] qualitiesList = new CharSequence[qualities.size()];

                // Each row label is the quality field, in list order, so the row index picked
                // later equals the list index.
                for (int i = 0; i < qualities.size(); ++i)
                {
                    qualitiesList[i] = qualities.get(i).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualitiesList, new QualityItemClickListener(this, media, qualities, index, item));
                builder.show();
            } else {
                String msg = "NULL";
                AppUtils.showMessage(activity.getApplicationContext(), msg);
            }
        } else {

            // Only the first entry is read here, so a null list throws NullPointerException and an
            // empty one IndexOutOfBoundsException.
            if (activity.castSession != null && activity.castSession.isConnected()) {
                activity.castMedia(media, qualities.get(0).url);
            } else if (activity.settings.getSettings().getPlayerMode() == 1) {
                activity.playInAlternatePlayer(media, qualities.get(0).url, media.getVideos().get(index));
            } else {
                activity.playInPlayer(media, qualities.get(0).url, item);
            }
        }
    }

    /**
     * Any resolve failure shows the fixed text "Error" with no detail.
     */
    @Override public final void onError() {
        String msg = "Error";
        AppUtils.showMessage(activity.getApplicationContext(), msg);

    }
}
