package app.details;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A season's episode list: its rows (EpisodeHolder) show an episode with its resume progress.
 * Here it holds what the rows share (the screen's context); the list's own views come with the
 * series screen.
 */
public class EpisodeListFragment {

    public final Context context;

    public EpisodeListFragment(Context context) {
        this.context = context;
    }

    /** One episode row; fragment is the list it belongs to. */
    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        public final EpisodeListFragment fragment;

        public EpisodeHolder(EpisodeListFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
        }
    }
}
