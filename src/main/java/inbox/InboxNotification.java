package inbox;

/**
 * A notification the app received (push or local), as the home screen's notification list shows
 * it: title, message and an optional link to open.
 */
public class InboxNotification {
    public final String id;
    public final String title;
    public final String message;
    public final String link;

    public InboxNotification(String id, String title, String message, String link) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.link = link;
    }
}
