/*
 * Extracts one archive entry for the subtitle download. The header comes from listing the external
 * subs.zip, but extraction reads the downloaded file passed in. The entry is written into the
 * activity's external files directory under the name 1.vtt.
 */
package app.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class SubtitleUnzipConsumer implements Consumer {

    public final SubtitleDownloader.SubtitleDownloadListener owner;
    public final File subtitleFile;

    public SubtitleUnzipConsumer(SubtitleDownloader.SubtitleDownloadListener subtitleDownloadListener, File file) {
        this.owner = subtitleDownloadListener;
        this.subtitleFile = file;
    }

    @Override
    public final void accept(Object obj) {
        SubtitleDownloader.SubtitleDownloadListener subtitleDownloadListener = this.owner;
        File file = this.subtitleFile;
        // Each element must be a FileHeader, otherwise this cast throws ClassCastException.
        AbstractFileHeader header = (FileHeader) obj;
        try {
            new ZipFile(file).extractFile(header.getFileName(), String.valueOf(subtitleDownloadListener.downloader.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
        } catch (ZipException zipException) {
            zipException.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
