package app.ads;

/**
 * The player screen as the in-player lists see it: besides pausing for ads, it hides the movie
 * list when a title is picked.
 */
public interface PlayerHost extends AdHostActivity {
    void hideMovieList();
}
