package com.quareto.ui.downloadmanager.ui.main;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The downloads the user added, in the order added, with listeners told of each change.
 */
public final class DownloadStore {
    private static final DownloadStore INSTANCE = new DownloadStore();

    private final List<DownloadItem> items = new CopyOnWriteArrayList<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private DownloadStore() {
    }

    public static DownloadStore get() {
        return INSTANCE;
    }

    public void add(DownloadItem item) {
        items.add(item);
        notifyChanged();
    }

    public boolean remove(String id) {
        for (DownloadItem item : items) {
            if (item.id.equals(id)) {
                items.remove(item);
                notifyChanged();
                return true;
            }
        }
        return false;
    }

    public List<DownloadItem> items() {
        return new ArrayList<>(items);
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
