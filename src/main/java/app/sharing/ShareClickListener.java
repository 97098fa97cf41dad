package app.sharing;

import android.app.Activity;
import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A details screen's share button: shares the title through the system's share sheet. kind 1 is
 * the movie details screen.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final int kind;
    public final Activity activity;
    public final Media media;

    public ShareClickListener(int kind, Activity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        MovieDetailsActivity details = (MovieDetailsActivity) activity;
        AppUtils.shareMedia(details, media, details.settings, "movie");
    }
}
