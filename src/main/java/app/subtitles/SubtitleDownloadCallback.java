package app.subtitles;

import app.misc.SubtitleDownloadTask;
import app.models.SubtitleItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import logging.Logger2;

/**
 * Unpacks the downloaded subtitle of the chosen item (items[index]) to the manager's subtitle file
 * for its format. From a zip archive the first entry with that extension is taken (or else its
 * first file); a download that is no archive is the subtitle itself.
 */
public final class SubtitleDownloadCallback implements SubtitleDownloadTask.Listener {
    public final SubtitleManager manager;
    public final List items;
    public final int index;

    public SubtitleDownloadCallback(SubtitleManager manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onFileDownloaded(File file) throws IOException {
        String format = ((SubtitleItem) items.get(index)).getFormat();
        File target = manager.subtitleFile(format);
        ZipFile zip;
        try {
            zip = new ZipFile(file);
        } catch (ZipException notAnArchive) {
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Logger2.log.d("Subtitle saved to %s", target);
            return;
        }
        try {
            ZipEntry chosen = null;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                if (chosen == null) {
                    chosen = entry;
                }
                if (entry.getName().toLowerCase().endsWith("." + format)) {
                    chosen = entry;
                    break;
                }
            }
            if (chosen == null) {
                Logger2.log.e("The subtitle archive is empty");
                return;
            }
            try (InputStream in = zip.getInputStream(chosen); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Logger2.log.d("Subtitle %s unzipped to %s", chosen.getName(), target);
        } finally {
            zip.close();
        }
    }
}
