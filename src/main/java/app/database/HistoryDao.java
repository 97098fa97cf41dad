package app.database;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.quareto.data.model.media.Resume;

/**
 * The watch history kept on the device, in the app's preferences: the last resume record of each
 * title ("history_resume_<title>"), and which titles are in the continue-watching row of the
 * account's user ("history_main_<user>_<title>") or of a profile ("history_profile_<id>_<title>").
 */
public class HistoryDao {

    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public HistoryDao(SharedPreferences preferences) {
        this.preferences = preferences;
    }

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
