package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/**
 * Binding of activity_easyplex_player.xml: the video surface, the controls (title, position,
 * state, play/pause, servers, subtitles, lists, next episode), the subtitle line, and the
 * in-player lists (live TV at the side, titles at the bottom with their category and genre).
 */
public class ActivityEasyplexPlayerBinding extends ViewDataBinding {
    public final SurfaceView playerSurface;
    public final TextView mediaTitle;
    /** Where the playback is ("00:05 / 00:20"). */
    public final TextView mediaPosition;
    /** What the player does (loading, playing, paused, ended). */
    public final TextView playerStatus;
    /** The subtitle line the player shows now. */
    public final TextView subtitleText;
    public final LinearLayout controlsLayout;
    public final Button playPause;
    public final Button serversButton;
    public final Button subtitlesButton;
    public final Button listsButton;
    public final Button nextButton;
    /** The overlay drawn over the player (hidden by ViewClickListener's default kind). */
    public final FrameLayout overlayLayout;
    public final FrameLayout liveTvLayout;
    public final RecyclerView rvLiveTv;
    /** The in-player episode list: the episodes of the playing episode's season. */
    public final FrameLayout episodesLayout;
    public final RecyclerView rvEpisodes;
    public final LinearLayout moviesListLayout;
    public final RecyclerView rvMoviesList;
    /** The list's category (ServerSelectionListener) and genre (GenreSelectionListener). */
    public final TextView categoryTitle;
    public final TextView genreTitle;
    /** The category picked (ServerSelectionListener) and the genre picked (GenreSelectionListener). */
    public final Spinner categorySpinner;
    public final Spinner genresSpinner;
    public final RecyclerView mediaOptionsList;
    /** The player's action button, which dialogs click on the user's behalf. */
    public final Button actionButton;
    /** The titles of the genre picked in the player. */
    public final RecyclerView recyclerViewGenres;

    protected ActivityEasyplexPlayerBinding(View root) {
        super(root);
        this.playerSurface = root.findViewById(R.id.player_surface);
        this.mediaTitle = root.findViewById(R.id.media_title);
        this.mediaPosition = root.findViewById(R.id.media_position);
        this.playerStatus = root.findViewById(R.id.player_status);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.controlsLayout = root.findViewById(R.id.controls_layout);
        this.playPause = root.findViewById(R.id.play_pause);
        this.serversButton = root.findViewById(R.id.servers_button);
        this.subtitlesButton = root.findViewById(R.id.subtitles_button);
        this.listsButton = root.findViewById(R.id.lists_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.overlayLayout = root.findViewById(R.id.overlay_layout);
        this.liveTvLayout = root.findViewById(R.id.live_tv_layout);
        this.rvLiveTv = root.findViewById(R.id.rv_live_tv);
        this.episodesLayout = root.findViewById(R.id.episodes_layout);
        this.rvEpisodes = root.findViewById(R.id.rv_episodes);
        this.moviesListLayout = root.findViewById(R.id.movies_list_layout);
        this.rvMoviesList = root.findViewById(R.id.rv_movies_list);
        this.categoryTitle = root.findViewById(R.id.category_title);
        this.genreTitle = root.findViewById(R.id.genre_title);
        this.categorySpinner = root.findViewById(R.id.category_spinner);
        this.genresSpinner = root.findViewById(R.id.genres_spinner);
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
