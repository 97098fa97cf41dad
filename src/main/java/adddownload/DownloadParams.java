package adddownload;

import android.net.Uri;

/**
 * What the add-download form holds: the link, the file name and the folder to save into.
 */
public class DownloadParams {
    public String url;
    public String fileName;
    public Uri dirPath;
}
