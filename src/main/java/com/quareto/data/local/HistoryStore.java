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

    /**
     * Keeps the title in the history, in place of an earlier entry of the same id, as watched now
     * (the entry is stored with the time: "at" and the title as "media").
     */
    public void handleMedia(Media media) {
        handleEpisode(media, null, null);
    }

    /**
     * handleMedia for a series' episode (episodeId, and its title "S01E02 : name" for the series
     * screen's continue-watching row); a null episodeId keeps the title alone.
     */
    public void handleEpisode(Media media, String episodeId, String episodeTitle) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        entry.addProperty("episode_id", episodeId);
        entry.addProperty("episode_title", episodeTitle);
        entry.addProperty("at", System.nanoTime());
        entry.add("media", new Gson().toJsonTree(media));
        preferences.edit().putString(String.valueOf(media.getId()), entry.toString()).commit();
    }

    /** The history, the title watched first at the start. */
    public java.util.List<com.quareto.data.local.entity.History> all() {
        java.util.List<com.google.gson.JsonObject> entries = new java.util.ArrayList<>();
        for (Object json : preferences.getAll().values()) {
            entries.add(com.google.gson.JsonParser.parseString((String) json).getAsJsonObject());
        }
        entries.sort(java.util.Comparator.comparingLong(entry -> entry.get("at").getAsLong()));
        java.util.List<com.quareto.data.local.entity.History> history = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject entry : entries) {
            history.add(of(entry));
        }
        return history;
    }

    /** The history entry of one title (a series' with its last episode), or null when it was not watched. */
    public com.quareto.data.local.entity.History find(String id) {
        String json = preferences.getString(id, null);
        return json == null ? null : of(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    private static com.quareto.data.local.entity.History of(com.google.gson.JsonObject entry) {
        com.quareto.data.local.entity.History history = com.quareto.data.local.entity.History.of(new Gson().fromJson(entry.get("media"), Media.class));
        if (entry.has("episode_id") && !entry.get("episode_id").isJsonNull()) {
            history.episodeId = entry.get("episode_id").getAsString();
            history.title = entry.get("episode_title").getAsString();
        }
        return history;
    }

    /** Forgets the whole history. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
