/*
 * Post-processes a downloaded subtitle archive for SubtitleDownloader. On completion it first
 * checks a relative subs.zip for an entry named by the full external subs.zip path. If such an
 * entry exists, it removes that entry and stops. Otherwise, for the vtt, ass and srt formats, each
 * entry header of the external subs.zip goes to SubtitleUnzipConsumer together with the downloaded
 * file. Any other format shows a cannot-load toast.
 */
package app.ads;

import android.os.Environment;
import android.widget.Toast;

import com.google.android.exoplayer2.util.Log;
import com.quareto.R;

import java.io.File;

import app.misc.SubtitleDownloadTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class SubtitleDownloadCallback implements SubtitleDownloadTask.DownloadListener {

    public final SubtitleDownloader.SubtitleDownloadListener owner;
    public final String subsFormat;

    public SubtitleDownloadCallback(SubtitleDownloader.SubtitleDownloadListener subtitleDownloadListener, String str) {
        this.owner = subtitleDownloadListener;
        this.subsFormat = str;
    }

    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        SubtitleDownloader.SubtitleDownloadListener subtitleDownloadListener = this.owner;
        Log.d("TAG", "file download completed");
        ZipFile zipArchive = new ZipFile("subs.zip");
        SubtitleDownloader subtitleDownloader = subtitleDownloadListener.downloader;
        FileHeader header = zipArchive.getFileHeader(subtitleDownloader.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (header != null) {
            zipArchive.removeFile(header);
            return;
        }
        // Extract the archive entries according to the requested subtitle format
        String str = this.subsFormat;
        // vtt, ass and srt take identical paths; the format only decides whether extraction runs
        // at all.
        if (str != null && !str.isEmpty() && str.equals("vtt")) {
            new ZipFile(subtitleDownloader.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleUnzipConsumer(subtitleDownloadListener, file));
            return;
        }
        if (str != null && !str.isEmpty() && str.equals("ass")) {
            new ZipFile(subtitleDownloader.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleUnzipConsumer(subtitleDownloadListener, file));
            return;
        }
        if (str != null && !str.isEmpty() && str.equals("srt")) {
            new ZipFile(subtitleDownloader.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleUnzipConsumer(subtitleDownloadListener, file));
            return;
        }
        // A null, empty or other format ends here with a short toast (duration 0 is
        // Toast.LENGTH_SHORT).
        Toast.makeText(subtitleDownloader.activity, R.string.cannot_load_subs, 0).show();
    }
}
