/*
 * Runnable that, when run, asks the downloader's listener to load a subtitle of format "ssa" under
 * the label of the item at index in items.
 */
package app.subtitles;

import app.ads.SubtitleDownloader;
import app.models.SubtitleItem;

import java.util.List;

/**
 * Loads the unpacked SSA subtitle of items[index] into the player.
 */
public final class SsaSubtitleLoader implements Runnable {
    public final SubtitleDownloader manager;
    public final List items;
    public final int index;

    public SsaSubtitleLoader(SubtitleDownloader manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        // The item is looked up only when run. If the element is not a SubtitleItem, the cast
        // throws; an index outside the list throws IndexOutOfBoundsException.
        manager.listener.loadSubtitle("ssa", ((SubtitleItem) items.get(index)).getLabel());
    }
}
