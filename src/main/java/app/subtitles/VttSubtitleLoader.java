/*
 * Runnable that, when run, asks the downloader's listener to load a subtitle of format "vtt" under
 * the label of the item at index in items.
 */
package app.subtitles;

import app.ads.SubtitleDownloader;
import app.models.SubtitleItem;

import java.util.List;

/**
 * Loads the unpacked WebVTT subtitle of items[index] into the player.
 */
public final class VttSubtitleLoader implements Runnable {
    public final SubtitleDownloader manager;
    public final List items;
    public final int index;

    public VttSubtitleLoader(SubtitleDownloader manager, List items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        // Nothing is checked when the loader is built. Both the lookup and the cast happen only at
        // run time, so a bad index or a non-SubtitleItem element fails here.
        manager.listener.loadSubtitle("vtt", ((SubtitleItem) items.get(index)).getLabel());
    }
}
