package app.subtitles;

import app.models.SubtitleItem;

import com.google.android.exoplayer2.util.MimeTypes;

import java.util.List;

/**
 * Loads the unpacked SSA subtitle of items[index] ("1.ssa") into the player.
 */
public final class SsaSubtitleLoader implements Runnable {
    public final SubtitleManager manager;
    public final List items;
    public final int index;

    public SsaSubtitleLoader(SubtitleManager manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        manager.loadSubtitle((SubtitleItem) items.get(index), "ssa", MimeTypes.TEXT_SSA);
    }
}
