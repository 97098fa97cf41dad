package api;

import android.content.SharedPreferences;

import app.network.interceptors.MediaApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quareto.data.model.settings.Settings;

/**
 * The app's settings manager: holds the Settings that the backend sends (GET api/settings). They
 * are kept in SharedPreferences as JSON, so the next start reads them synchronously, before the
 * splash asks the server again. Until a first load succeeds, getSettings() gives a Settings with
 * every field unset (flags 0, ids null), so nothing optional is switched on.
 */
public class ApiService {

    /** The preference that holds the last settings received, as JSON. */
    public static final String PREF_SETTINGS = "settings_json";

    public final SharedPreferences preferences;
    public final MediaApi api;
    public final Gson gson;

    private volatile Settings settings;

    public ApiService(SharedPreferences preferences, MediaApi api, Gson gson) {
        this.preferences = preferences;
        this.api = api;
        this.gson = gson;
    }

    public Settings getSettings() {
        Settings current = settings;
        if (current == null) {
            synchronized (this) {
                if (settings == null) {
                    settings = readCached();
                }
                current = settings;
            }
        }
        return current;
    }

    /** Keeps the given settings and stores them for the next start. */
    public void saveSettings(Settings newSettings) {
        synchronized (this) {
            settings = newSettings;
        }
        preferences.edit().putString(PREF_SETTINGS, gson.toJson(newSettings)).apply();
    }

    /**
     * Asks the backend for the settings and keeps them. Blocks, so it runs off the main thread;
     * throws when the server can't be reached or answers with an error, leaving the held settings
     * as they were.
     */
    public Settings refresh() {
        Settings fresh = api.getSettings().blockingFirst();
        saveSettings(fresh);
        return fresh;
    }

    /** refresh() as a deferred Observable, for the settings screen's reload; run it off the main thread. */
    public io.reactivex.rxjava3.core.Observable<Settings> load() {
        return io.reactivex.rxjava3.core.Observable.fromCallable(this::refresh);
    }

    /**
     * Forgets the held and stored settings (on sign-out): until the splash loads them again,
     * getSettings() gives a Settings with every field unset.
     */
    public void clear() {
        synchronized (this) {
            settings = null;
        }
        preferences.edit().remove(PREF_SETTINGS).apply();
    }

    /** True once settings from the backend have been stored (on this start or an earlier one). */
    public boolean hasStoredSettings() {
        return preferences.contains(PREF_SETTINGS);
    }

    private Settings readCached() {
        String json = preferences.getString(PREF_SETTINGS, null);
        if (json != null) {
            try {
                Settings cached = gson.fromJson(json, Settings.class);
                if (cached != null) {
                    return cached;
                }
            } catch (JsonParseException e) {
                // A damaged copy counts as none; the splash loads fresh settings.
                preferences.edit().remove(PREF_SETTINGS).apply();
            }
        }
        return new Settings();
    }
}
