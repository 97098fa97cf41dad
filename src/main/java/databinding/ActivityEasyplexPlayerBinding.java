package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/**
 * Binding of activity_easyplex_player.xml: the video surface, the title, and the two in-player
 * lists (live TV at the side, movies at the bottom).
 */
public class ActivityEasyplexPlayerBinding extends ViewDataBinding {
    public final SurfaceView playerSurface;
    public final TextView mediaTitle;
    /** The overlay drawn over the player (hidden by ViewClickListener's default kind). */
    public final FrameLayout overlayLayout;
    public final FrameLayout liveTvLayout;
    public final RecyclerView rvLiveTv;
    public final FrameLayout moviesListLayout;
    public final RecyclerView rvMoviesList;
    public final RecyclerView mediaOptionsList;
    /** The player's action button, which dialogs click on the user's behalf. */
    public final android.widget.Button actionButton;
    /** The titles of the genre picked in the player. */
    public final RecyclerView recyclerViewGenres;

    protected ActivityEasyplexPlayerBinding(View root) {
        super(root);
        this.playerSurface = root.findViewById(R.id.player_surface);
        this.mediaTitle = root.findViewById(R.id.media_title);
        this.overlayLayout = root.findViewById(R.id.overlay_layout);
        this.liveTvLayout = root.findViewById(R.id.live_tv_layout);
        this.rvLiveTv = root.findViewById(R.id.rv_live_tv);
        this.moviesListLayout = root.findViewById(R.id.movies_list_layout);
        this.rvMoviesList = root.findViewById(R.id.rv_movies_list);
        this.mediaOptionsList = root.findViewById(R.id.media_options_list);
        this.actionButton = root.findViewById(R.id.action_button);
        this.recyclerViewGenres = root.findViewById(R.id.recycler_view_genres);
    }

    public static ActivityEasyplexPlayerBinding bind(View view) {
        return new ActivityEasyplexPlayerBinding(view);
    }

    public static ActivityEasyplexPlayerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }
}
