package app.subtitles;

import app.models.SubtitleItem;

import com.google.android.exoplayer2.util.MimeTypes;

import java.util.List;

/**
 * Loads the unpacked SubRip subtitle of items[index] ("1.srt") into the player.
 */
public final class SrtSubtitleLoader implements Runnable {
    public final SubtitleManager manager;
    public final List items;
    public final int index;

    public SrtSubtitleLoader(SubtitleManager manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        manager.loadSubtitle((SubtitleItem) items.get(index), "srt", MimeTypes.APPLICATION_SUBRIP);
    }
}
