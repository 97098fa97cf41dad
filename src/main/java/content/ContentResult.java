package content;

/**
 * The result of a content load that a screen observes (DispatchingListener kind 0 posts it to the
 * screen's LiveData): the loaded value, or the failure.
 */
public final class ContentResult {
    public final Object value;
    public final Throwable error;

    public ContentResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
