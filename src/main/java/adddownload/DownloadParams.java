package adddownload;

import android.net.Uri;

/**
 * What the add-download form holds: the link, the file name, the folder to save into and the piece
 * count (1 to 16, the seek bar's value; property 18 tells the form it changed).
 */
public class DownloadParams extends androidx.databinding.BaseObservable {
    public int pieceCount = 1;
    /** The page the link came from (sent as Referer) and the file's expected checksum; empty: none. */
    public String referer;
    public String checksum;
    public String url;
    public String fileName;
    public Uri dirPath;
}
