package app.dao;

import android.content.SharedPreferences;

/**
 * The resume positions kept on the device, in the app's preferences: one entry per title and
 * account ("resume_main_<user>_<title>") or per title and profile ("resume_profile_<id>_<title>").
 */
public class ResumeDao {

    public final SharedPreferences preferences;

    public ResumeDao(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Keeps the position (ms) of a title for the account's user. */
    public void saveForMainAccount(int mediaId, int userId, long position) {
        preferences.edit().putLong("resume_main_" + userId + "_" + mediaId, position).apply();
    }

    /** Keeps the position (ms) of a title for a profile. */
    public void saveForProfile(int mediaId, int profileId, long position) {
        preferences.edit().putLong("resume_profile_" + profileId + "_" + mediaId, position).apply();
    }

    /** The saved position (ms) of a title for the account's user, or -1. */
    public long getPositionForMainAccount(int mediaId, int userId) {
        return preferences.getLong("resume_main_" + userId + "_" + mediaId, -1L);
    }

    public boolean hasResumeForMainAccount(int mediaId, int userId) {
        return preferences.contains("resume_main_" + userId + "_" + mediaId);
    }

    public boolean hasResumeForProfile(int mediaId, int profileId) {
        return preferences.contains("resume_profile_" + profileId + "_" + mediaId);
    }

    /** Forgets every saved position, of the account and of its profiles. */
    public void deleteAll() {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("resume_main_") || key.startsWith("resume_profile_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
