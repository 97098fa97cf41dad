package app.download;

/**
 * The stream dialog of an episode row (play, VLC, cast): its buttons' listeners reach the row
 * through callback.
 */
public class StreamDialogController {
    public final EpisodeAdapter.StreamCallback callback;

    public StreamDialogController(EpisodeAdapter.StreamCallback callback) {
        this.callback = callback;
    }
}
