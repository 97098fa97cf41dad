package app.tracking;

/**
 * The watch of an anime episode that a details screen started in the player, as the screen follows
 * it (AnimeDetailsActivity.playedEpisodeId).
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** What the screen does once the user is back from watching (the watch is complete). */
    public interface Callback {
        void onComplete();
    }
}
