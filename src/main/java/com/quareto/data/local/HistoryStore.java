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
        handleMedia(media, null);
    }

    /** Keeps the title in the history as above, with the episode of it watched ("episode"), if any. */
    public void handleMedia(Media media, String episodeId) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        entry.addProperty("at", System.nanoTime());
        entry.addProperty("episode", episodeId);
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
            com.quareto.data.local.entity.History watched = com.quareto.data.local.entity.History.of(new Gson().fromJson(entry.get("media"), Media.class));
            watched.episodeId = entry.has("episode") && !entry.get("episode").isJsonNull() ? entry.get("episode").getAsString() : null;
            history.add(watched);
        }
        return history;
    }

    /** The history entry of one title (with the episode of it watched, if any), or null when it was not watched. */
    public com.quareto.data.local.entity.History find(String id) {
        String json = preferences.getString(id, null);
        if (json == null) {
            return null;
        }
        com.google.gson.JsonObject entry = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        com.quareto.data.local.entity.History watched = com.quareto.data.local.entity.History.of(new Gson().fromJson(entry.get("media"), Media.class));
        watched.episodeId = entry.has("episode") && !entry.get("episode").isJsonNull() ? entry.get("episode").getAsString() : null;
        return watched;
    }

    /** Forgets the whole history. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
