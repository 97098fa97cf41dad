package app.dao;

import android.content.SharedPreferences;

/**
 * The resume positions kept on the device, in the app's preferences: one entry per title and
 * account ("resume_main_<user>_<title>") or per title and profile ("resume_profile_<id>_<title>"),
 * and the resume records of episodes ("resume_episode_<episode>", "resume_episode_<profile>_<episode>").
 */
public class ResumeDao {

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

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

    /**
     * Keeps an episode's resume record (position, duration, device): under its profile when it
     * names one, else for the main account.
     */
    public void saveResume(com.quareto.data.model.media.Resume resume) {
        String key = resume.getProfileId() == null ? "resume_episode_" + resume.getEpisodeId()
                : "resume_episode_" + resume.getProfileId() + "_" + resume.getEpisodeId();
        preferences.edit().putString(key, GSON.toJson(resume)).apply();
    }

    /** The main account's resume record of an episode (its value null when there is none). */
    public androidx.lifecycle.LiveData<com.quareto.data.model.media.Resume> getResume(int episodeId) {
        return record("resume_episode_" + episodeId);
    }

    /** A profile's resume record of an episode (its value null when there is none). */
    public androidx.lifecycle.LiveData<com.quareto.data.model.media.Resume> getResumeByProfile(int episodeId, int profileId) {
        return record("resume_episode_" + profileId + "_" + episodeId);
    }

    private androidx.lifecycle.LiveData<com.quareto.data.model.media.Resume> record(String key) {
        String json = preferences.getString(key, null);
        return new androidx.lifecycle.MutableLiveData<>(json == null ? null
                : GSON.fromJson(json, com.quareto.data.model.media.Resume.class));
    }

    /** Forgets every saved position, of the account and of its profiles. */
    public void deleteAll() {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("resume_main_") || key.startsWith("resume_profile_") || key.startsWith("resume_episode_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
