package presenter;

import android.content.Context;

/**
 * The stream-link resolver that the app's players use. The application sets, at start, the key
 * that the resolver sends (currentConfig, from the settings' media config) and the backend it asks
 * (endpoint).
 */
public class MediaDialogPresenter {

    /** Key sent with resolver requests; null while the settings hold none. */
    public static String currentConfig;

    /** The backend's base URL. */
    public static String endpoint;

    public final Context context;

    /** The key this presenter was given (see lz_2.f). */
    public String key;

    public MediaDialogPresenter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
