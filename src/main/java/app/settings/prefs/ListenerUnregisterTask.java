package app.settings.prefs;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.functions.Action;

/**
 * The type Listener unregister task.
 */
public final class ListenerUnregisterTask implements Action {

    public final SettingsStore store;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Instantiates a new Listener unregister task.
     *
     * @param store the store
     * @param listener the listener
     */
    public ListenerUnregisterTask(SettingsStore store, PrefChangeListener listener) {
        this.store = store;
        this.listener = listener;
    }

    /**
     * Must hold the same listener object that was registered on these prefs. A different instance
     * removes nothing.
     */
    @Override public final void run() {
        store.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
