package movies;

/**
 * What a continue-watching row's host is told when the row's watch-an-ad prompt closes
 * (app.listeners.DialogActionClickListener); MovieStreamController.detailsCallback.
 */
public interface MovieDetailsCallback {
    void notifyDismissed();
}
