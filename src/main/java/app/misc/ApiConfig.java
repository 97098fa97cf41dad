package app.misc;

import constants.AppConstants;

/**
 * Request values shared by the app's screens: the headers of the stream being opened (set when a
 * stream is picked), the backend's base URL and the signed-in session's key.
 */
public final class ApiConfig {

    /** Referer header of the stream being opened; null until one is picked. */
    public static String currentSource;

    /** User-Agent header of the stream being opened; null until one is picked. */
    public static String appName;

    /** The backend's base URL. */
    public static String serverUrl = AppConstants.ENDPOINT;

    /** Key of the signed-in session; null until sign-in. */
    public static String sessionKey;

    /** The preference under which the access code that the server accepted is kept. */
    public static final String emptyToken = "access_code";

    /** The "token" header of signed-in requests (AuthInterceptor): the backend's base URL. */
    public static String authServiceUrl = AppConstants.ENDPOINT;

    private ApiConfig() {
    }
}
