package app.database;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.quareto.data.model.media.Resume;

/**
 * The watch history kept on the device, in the app's preferences: the titles watched, which the
 * continue-watching row lists ("history_media_<title>"), the last resume record of each
 * title ("history_resume_<title>"), and which titles are in the continue-watching row of the
 * account's user ("history_main_<user>_<title>") or of a profile ("history_profile_<id>_<title>").
 */
public class HistoryDao {

    public final SharedPreferences preferences;
    public final Gson gson = new Gson();
    /** The last "at" given, so that a title watched later always stands later, even within one ms. */
    private static long lastAt;

    public HistoryDao(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Keeps the title in the history, in place of an earlier entry of the same id, as watched now
     * (the entry is stored with the time: "at" and the title as "media").
     */
    public void handleMedia(com.quareto.data.local.entity.Media media) {
        handleMedia(media, null);
    }

    /** Keeps the title in the history as above, with the episode of it watched ("episode"), if any. */
    public void handleMedia(com.quareto.data.local.entity.Media media, String episodeId) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        lastAt = Math.max(System.currentTimeMillis(), lastAt + 1);
        entry.addProperty("at", lastAt);
        entry.addProperty("episode", episodeId);
        entry.add("media", gson.toJsonTree(media));
        preferences.edit().putString(MEDIA + media.getId(), entry.toString()).commit();
    }

    /** The history, the title watched first at the start. */
    public java.util.List<com.quareto.data.local.entity.History> all() {
        java.util.List<com.google.gson.JsonObject> entries = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, ?> stored : preferences.getAll().entrySet()) {
            if (stored.getKey().startsWith(MEDIA)) {
                entries.add(com.google.gson.JsonParser.parseString((String) stored.getValue()).getAsJsonObject());
            }
        }
        entries.sort(java.util.Comparator.comparingLong(entry -> entry.get("at").getAsLong()));
        java.util.List<com.quareto.data.local.entity.History> history = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject entry : entries) {
            history.add(entry(entry));
        }
        return history;
    }

    /** The history entry of one title (with the episode of it watched, if any), or null when it was not watched. */
    public com.quareto.data.local.entity.History find(String id) {
        String json = preferences.getString(MEDIA + id, null);
        return json == null ? null : entry(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    private com.quareto.data.local.entity.History entry(com.google.gson.JsonObject entry) {
        com.quareto.data.local.entity.History watched = com.quareto.data.local.entity.History.of(gson.fromJson(entry.get("media"), com.quareto.data.local.entity.Media.class));
        watched.episodeId = entry.has("episode") && !entry.get("episode").isJsonNull() ? entry.get("episode").getAsString() : null;
        return watched;
    }

    /** Forgets the titles watched (the continue-watching row). */
    public void clear() {
        clear(MEDIA);
    }

    private static final String MEDIA = "history_media_";

    /** Keeps the resume record of a title (its tmdb field is the title's id). */
    public void save(Resume resume) {
        preferences.edit().putString("history_resume_" + resume.getTmdb(), gson.toJson(resume)).apply();
    }

    /** Puts a title in the row of the account's user (mainAccount) or of a profile. */
    public void add(boolean mainAccount, int id, String mediaId) {
        preferences.edit().putBoolean(key(mainAccount, id, mediaId), true).apply();
    }

    public boolean contains(boolean mainAccount, int id, String mediaId) {
        return preferences.getBoolean(key(mainAccount, id, mediaId), false);
    }

    /** The resume record of a title, or null when none is kept. */
    public LiveData<Resume> findById(int mediaId) {
        String json = preferences.getString("history_resume_" + mediaId, null);
        MutableLiveData<Resume> data = new MutableLiveData<>();
        data.setValue(json == null ? null : gson.fromJson(json, Resume.class));
        return data;
    }

    /** Takes a title out of the account user's row, with its resume record. */
    public void updateForUser(int userId, String mediaId) {
        preferences.edit().remove(key(true, userId, mediaId)).remove("history_resume_" + mediaId).apply();
    }

    /** Takes a title out of a profile's row, with its resume record. */
    public void updateForProfile(int profileId, String mediaId) {
        preferences.edit().remove(key(false, profileId, mediaId)).remove("history_resume_" + mediaId).apply();
    }

    /** Empties the row of a profile. */
    public void clearForUser(int profileId) {
        clear("history_profile_" + profileId + "_");
    }

    /** Empties the row of the account's user. */
    public void clearForMainAccount(int userId) {
        clear("history_main_" + userId + "_");
    }

    private void clear(String prefix) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    private static String key(boolean mainAccount, int id, String mediaId) {
        return (mainAccount ? "history_main_" : "history_profile_") + id + "_" + mediaId;
    }
}
