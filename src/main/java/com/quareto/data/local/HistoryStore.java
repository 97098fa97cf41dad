package com.quareto.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quareto.data.local.entity.Media;

/**
 * The watch history kept on the device (the titles and positions the player saves), in its own
 * preferences file.
 */
public class HistoryStore {

    public static final String FILE = "history";

    public final SharedPreferences preferences;

    public HistoryStore(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Keeps the title in the history, in place of an earlier entry of the same id. */
    public void handleMedia(Media media) {
        preferences.edit().putString(String.valueOf(media.getId()), new Gson().toJson(media)).apply();
    }

    /** handleMedia under the name the episode screen's callback uses. */
    public void save(Media media) {
        handleMedia(media);
    }

    /** Forgets the whole history. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
