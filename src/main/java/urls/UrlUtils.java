package urls;

import java.util.regex.Pattern;

/** Web addresses as the browser's bookmarks read them. */
public final class UrlUtils {

    /** What a web address looks like. */
    public static final Pattern urlPattern = android.util.Patterns.WEB_URL;

    private UrlUtils() {
    }
}
