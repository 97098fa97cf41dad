package app.ui.listeners;

import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A details screen's resume button: plays the title again; the player starts from the saved
 * position. kind 1 is the movie details screen.
 */
public final class ResumeClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final int kind;

    public ResumeClickListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.playMedia(activity.media);
    }
}
