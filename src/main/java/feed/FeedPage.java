package feed;

/**
 * One page of a paged feed as a screen's LiveData holds it (DownloadNotifier kind 0 sets it).
 */
public class FeedPage {
}
