package com.quareto.data.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quareto.data.local.entity.Stream;

/**
 * The live TV channels the user added to the watchlist on the device, in the app's preferences
 * under "stream_" and the channel id.
 */
public class StreamStore {

    public static final String PREFIX = "stream_";

    public final SharedPreferences preferences;

    public StreamStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Keeps the channel in the watchlist, in place of an earlier entry of the same id. */
    public void insert(Stream stream) {
        preferences.edit().putString(PREFIX + stream.getId(), new Gson().toJson(stream)).commit();
    }

    /** Whether the channel with this id is in the watchlist. */
    public boolean hasStream(int id) {
        return preferences.contains(PREFIX + id);
    }

    /** The channel with this id in the watchlist; none throws NoSuchElementException. */
    public Stream getById(int id) {
        String json = preferences.getString(PREFIX + id, null);
        if (json == null) {
            throw new java.util.NoSuchElementException("No channel " + id + " in the watchlist");
        }
        return new Gson().fromJson(json, Stream.class);
    }

    /** Takes every channel out of the watchlist. */
    public void deleteAll() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(PREFIX)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /** Takes the channel with this one's id out of the watchlist. */
    public void delete(Stream stream) {
        preferences.edit().remove(PREFIX + stream.getId()).commit();
    }
}
