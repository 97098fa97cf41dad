package downloads;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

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
 * The download list, kept in memory: each change publishes a new snapshot to those who watch
 * getDownloads().
 */
public final class DownloadDao {

    private final Map<UUID, DownloadInfo> downloads = new LinkedHashMap<>();
    private final BehaviorSubject<List<DownloadInfo>> snapshots =
            BehaviorSubject.createDefault(Collections.<DownloadInfo>emptyList());

    /** Adds a download or replaces the one with the same id. */
    public synchronized void save(DownloadInfo info) {
        downloads.put(info.id, info);
        publish();
    }

    public synchronized void delete(UUID id) {
        if (downloads.remove(id) != null) {
            publish();
        }
    }

    public Query getDownloads() {
        return new Query(snapshots);
    }

    private void publish() {
        snapshots.onNext(Collections.unmodifiableList(new ArrayList<>(downloads.values())));
    }

    /** A watched query on the list. */
    public static final class Query {
        private final BehaviorSubject<List<DownloadInfo>> source;

        Query(BehaviorSubject<List<DownloadInfo>> source) {
            this.source = source;
        }

        /** The current list, then each changed one (a snapshot equal to the last is skipped). */
        public Flowable<List<DownloadInfo>> distinctChanges() {
            return source.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST);
        }
    }
}
