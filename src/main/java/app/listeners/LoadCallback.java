package app.listeners;

/**
 * A continue-watching row's answer to the request for its movie, through which a video picked
 * from the movie's servers (ActionClickListener5, mode 0) reaches the row.
 */
public final class LoadCallback {
    public final MovieStreamController.StreamLoader loader;

    public LoadCallback(MovieStreamController.StreamLoader loader) {
        this.loader = loader;
    }
}
