package constants;

/**
 * App-wide constants. ENDPOINT, the backend's base URL, is a setting: the system property
 * quareto.endpoint when set (tests and the launcher point it at the backend stand-in), else
 * DEFAULT_ENDPOINT. The API client is built on it when the application starts.
 */
public final class AppConstants {

    public static final String ENDPOINT_PROPERTY = "quareto.endpoint";
    public static final String DEFAULT_ENDPOINT = "http://localhost:8080/";

    public static String ENDPOINT = endpoint();

    private AppConstants() {
    }

    /** Reads the setting now, with the trailing '/' that Retrofit needs. */
    public static String endpoint() {
        String url = System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT).trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
