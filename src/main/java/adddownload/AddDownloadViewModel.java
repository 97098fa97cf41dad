package adddownload;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import downloads.InfoRequest;

/**
 * State of the add-download dialog: the form's params and the link fetch still running (cancelled
 * when the dialog closes).
 */
public class AddDownloadViewModel {
    public final DownloadParams params = new DownloadParams();
    public AsyncTask<?, ?, ?> fetchTask;
    /** The device's storage, whose resolver keeps access to a folder picked for the download. */
    public final app.network.FileSystem fileSystem;
    /** The download settings (whether a link pasted in is fetched at once). */
    public final app.settings.prefs.SettingsStore settings;

    /** The form starts from the folder the storage settings name. */
    public AddDownloadViewModel(Context context) {
        fileSystem = app.network.StorageHelperFactory.getFileSystem(context);
        settings = app.settings.DownloadSettingsFactory.getSettings(context);
        params.dirPath = Uri.parse(settings.getSaveDownloadsDir());
    }

    /** Adds the form's download to the download list and starts it; false when no link was given. */
    public boolean addDownload(Context context) {
        if (params.url == null || params.url.trim().isEmpty()) {
            return false;
        }
        String url = params.url.trim();
        String name = params.fileName;
        if (name == null || name.trim().isEmpty()) {
            name = Uri.parse(url).getLastPathSegment();
            if (name == null) {
                name = url;
            }
        }
        DownloadInfo info = new DownloadInfo(url, params.dirPath == null ? null : params.dirPath.toString(), name);
        info.numPieces = params.pieceCount;
        info.referer = params.referer;
        info.checksum = params.checksum;
        InfoRequest.getInstance(context).runDownload(info);
        return true;
    }
}
