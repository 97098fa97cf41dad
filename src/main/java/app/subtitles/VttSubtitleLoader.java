package app.subtitles;

import app.models.SubtitleItem;

import com.google.android.exoplayer2.util.MimeTypes;

import java.util.List;

/**
 * Loads the unpacked WebVTT subtitle of items[index] ("1.vtt") into the player.
 */
public final class VttSubtitleLoader implements Runnable {
    public final SubtitleManager manager;
    public final List items;
    public final int index;

    public VttSubtitleLoader(SubtitleManager manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        manager.loadSubtitle((SubtitleItem) items.get(index), "vtt", MimeTypes.TEXT_VTT);
    }
}
