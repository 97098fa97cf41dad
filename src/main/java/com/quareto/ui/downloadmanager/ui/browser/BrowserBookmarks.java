package com.quareto.ui.downloadmanager.ui.browser;

import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The browser's bookmarks, one per address, kept for the app's run.
 */
public final class BrowserBookmarks {
    private static final List<BrowserBookmark> BOOKMARKS = new CopyOnWriteArrayList<>();

    private BrowserBookmarks() {
    }

    /** Adds the bookmark, or replaces the one with the same address. */
    public static void save(BrowserBookmark bookmark) {
        remove(bookmark.url);
        BOOKMARKS.add(bookmark);
    }

    public static void remove(String url) {
        for (BrowserBookmark b : BOOKMARKS) {
            if (b.url.equals(url)) {
                BOOKMARKS.remove(b);
            }
        }
    }

    public static BrowserBookmark find(String url) {
        for (BrowserBookmark b : BOOKMARKS) {
            if (b.url.equals(url)) {
                return b;
            }
        }
        return null;
    }

    public static List<BrowserBookmark> all() {
        return new ArrayList<>(BOOKMARKS);
    }
}
