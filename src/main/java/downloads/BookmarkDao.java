package downloads;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app browser's bookmarks, one per address in the order added, kept beside the download
 * list in the app's preferences file "bookmarks" so that they outlive the process.
 */
public final class BookmarkDao {

    private static final Gson GSON = new Gson();
    private static final String KEY = "bookmarks";

    private final SharedPreferences store;

    public BookmarkDao(SharedPreferences store) {
        this.store = store;
    }

    public synchronized List<BrowserBookmark> all() {
        List<BrowserBookmark> saved = GSON.fromJson(store.getString(KEY, "[]"),
                new TypeToken<List<BrowserBookmark>>() { }.getType());
        return saved == null ? new ArrayList<>() : saved;
    }

    public BrowserBookmark find(String url) {
        for (BrowserBookmark bookmark : all()) {
            if (bookmark.url.equals(url)) {
                return bookmark;
            }
        }
        return null;
    }

    /** Adds the bookmark, or renames the one with the same address in its place. */
    public synchronized void save(BrowserBookmark bookmark) {
        List<BrowserBookmark> list = all();
        int at = 0;
        while (at < list.size() && !list.get(at).url.equals(bookmark.url)) {
            at++;
        }
        if (at == list.size()) {
            list.add(bookmark);
        } else {
            list.set(at, bookmark);
        }
        store.edit().putString(KEY, GSON.toJson(list)).commit();
    }

    /** Removes the bookmarks (by address) when subscribed. */
    public Completable delete(List<BrowserBookmark> bookmarks) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<BrowserBookmark> list = all();
                for (BrowserBookmark gone : bookmarks) {
                    list.removeIf(b -> b.url.equals(gone.url));
                }
                store.edit().putString(KEY, GSON.toJson(list)).commit();
            }
        });
    }
}
