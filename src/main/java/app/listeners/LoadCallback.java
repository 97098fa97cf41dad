package app.listeners;

/**
 * A continue-watching row's movie being played (its history entry), through which the server
 * picked from the movie's servers (ServerChoiceListener; ActionClickListener5, mode 0) and the
 * qualities found for it (QualityCallback for the first server, QualitySelectionCallback3 and its
 * player-sheet rows for the server picked) reach the row.
 */
public final class LoadCallback {
    public final MovieStreamController.StreamLoader loader;
    public final com.quareto.data.local.entity.History history;

    public LoadCallback(MovieStreamController.StreamLoader loader, com.quareto.data.local.entity.History history) {
        this.loader = loader;
        this.history = history;
    }
}
