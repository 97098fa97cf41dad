package app.media;

import java.util.regex.Pattern;

/** Defaults shared by the download screens. */
public final class MediaDefaults {
    /** A link that can be downloaded: http, https or ftp, with no spaces. */
    public static final Pattern PATTERN = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    private MediaDefaults() {
    }
}
