package captions;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Loads a subtitle from a downloaded archive into the player: the entry is unpacked to "1." plus
 * its format in the app's external files directory, then handed to the player.
 */
public final class SubtitleHelper {
    public final EasyPlexMainPlayer player;

    public SubtitleHelper(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** The directory the archive is downloaded to and its subtitles unpacked into. */
    public File directory() {
        return player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /** Unpacks the archive's entry as the subtitle of that format and loads it into the player. */
    public void load(File archive, FileHeader entry, String format, String mimeType) {
        String name = "1." + format;
        try {
            new ZipFile(archive).extractFile(entry, directory().getAbsolutePath(), name);
        } catch (ZipException e) {
            throw new IllegalStateException("Cannot unpack " + entry.getFileName(), e);
        }
        player.loadSubtitle(Uri.fromFile(new File(directory(), name)), mimeType, entry.getFileName());
    }
}
