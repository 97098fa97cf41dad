package downloads;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The download list, in the order the downloads were added, kept in the app's preferences file
 * "downloads" (one JSON entry a download) so that it outlives the process: each change publishes
 * a new snapshot to those who watch getDownloads().
 */
public final class DownloadDao {

    private static final Gson GSON = new Gson();

    private final SharedPreferences store;
    private final Map<UUID, DownloadInfo> downloads = new LinkedHashMap<>();
    private final BehaviorSubject<List<InfoAndPieces>> snapshots;
    private final BookmarkDao bookmarks;

    public DownloadDao(SharedPreferences store, SharedPreferences bookmarkStore) {
        this.store = store;
        this.bookmarks = new BookmarkDao(bookmarkStore);
        List<DownloadInfo> saved = new ArrayList<>();
        for (Object json : store.getAll().values()) {
            saved.add(GSON.fromJson((String) json, DownloadInfo.class));
        }
        Collections.sort(saved, (a, b) -> Long.compare(a.dateAdded, b.dateAdded));
        for (DownloadInfo info : saved) {
            downloads.put(info.id, info);
        }
        snapshots = BehaviorSubject.createDefault(snapshot());
    }

    /** Adds a download or replaces the one with the same id. */
    public synchronized void save(DownloadInfo info) {
        downloads.put(info.id, info);
        store.edit().putString(info.id.toString(), GSON.toJson(info)).apply();
        snapshots.onNext(snapshot());
    }

    public synchronized void delete(UUID id) {
        if (downloads.remove(id) != null) {
            store.edit().remove(id.toString()).apply();
            snapshots.onNext(snapshot());
        }
    }

    public synchronized DownloadInfo get(UUID id) {
        return downloads.get(id);
    }

    /** The downloads now, in the order added. */
    public synchronized List<DownloadInfo> all() {
        return new ArrayList<>(downloads.values());
    }

    /** The in-app browser's bookmarks, kept beside the downloads. */
    public BookmarkDao bookmarks() {
        return bookmarks;
    }

    public Query getDownloads() {
        return new Query(snapshots);
    }

    private List<InfoAndPieces> snapshot() {
        List<InfoAndPieces> list = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            list.add(new InfoAndPieces(info));
        }
        return Collections.unmodifiableList(list);
    }

    /** A watched query on the list. */
    public static final class Query {
        private final BehaviorSubject<List<InfoAndPieces>> source;

        Query(BehaviorSubject<List<InfoAndPieces>> source) {
            this.source = source;
        }

        /** The current list, then each changed one. */
        public Flowable<List<InfoAndPieces>> distinctChanges() {
            return source.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST);
        }
    }
}
