package app.listeners;

/**
 * A continue-watching row's answer to the request for its episode's streams, through which a
 * link picked from them (ActionClickListener5, mode 1) reaches the row.
 */
public final class SourceCallback {
    public final MovieStreamController.StreamLoader loader;

    public SourceCallback(MovieStreamController.StreamLoader loader) {
        this.loader = loader;
    }
}
