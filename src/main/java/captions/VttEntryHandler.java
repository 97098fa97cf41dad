package captions;

import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.util.Locale;
import java.util.function.Consumer;

import net.lingala.zip4j.model.FileHeader;

/**
 * Handed each entry of a downloaded subtitle archive: the .vtt entries are loaded into the player
 * (the last one wins); other entries are skipped.
 */
public final class VttEntryHandler implements Consumer<FileHeader> {
    public final SubtitleHelper helper;
    public final File archive;

    public VttEntryHandler(SubtitleHelper helper, File archive) {
        this.helper = helper;
        this.archive = archive;
    }

    @Override
    public void accept(FileHeader entry) {
        if (!entry.isDirectory() && entry.getFileName().toLowerCase(Locale.ROOT).endsWith(".vtt")) {
            helper.load(archive, entry, "vtt", MimeTypes.TEXT_VTT);
        }
    }
}
