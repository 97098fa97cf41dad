package app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Pattern;

/** Defaults shared by the download screens. */
public final class MediaDefaults {
    /** A link that can be downloaded: http, https or ftp, with no spaces. */
    public static final Pattern PATTERN = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /** The download mode a new install starts with: 0, the app's own downloader. */
    public static final int DEFAULT_DOWNLOAD_MODE = 0;

    private MediaDefaults() {
    }

    public static int getDefaultValue() {
        return DEFAULT_DOWNLOAD_MODE;
    }

    /** What the clipboard holds now, or null when it is empty. */
    public static ClipData getClipData(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        return clipboard.getPrimaryClip();
    }
}
