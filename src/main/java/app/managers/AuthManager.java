package app.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quareto.data.model.auth.UserAuthInfo;

/**
 * The signed-in user's info (UserAuthInfo) as the server last sent it, kept in SharedPreferences as
 * JSON. Signed out, getUserInfo() gives a UserAuthInfo with every field unset (not premium).
 */
public class AuthManager {

    /** The preference that holds the user's info, as JSON. */
    public static final String PREF_USER = "auth_user";
    /** The active profile, as JSON. */
    public static final String PREF_PROFILE = "auth_profile";
    /** Whether the account's main user (not a profile) is watching, read by the history and resume code. */
    public static final String MAIN_ACCOUNT = "main_account";

    public final SharedPreferences preferences;
    public final Gson gson;

    /** An editor of preferences, for the keys the screens remove themselves (the chosen profile's). */
    public final SharedPreferences.Editor editor;

    public AuthManager(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        this.editor = preferences.edit();
    }

    public UserAuthInfo getUserInfo() {
        String json = preferences.getString(PREF_USER, null);
        if (json != null) {
            try {
                UserAuthInfo info = gson.fromJson(json, UserAuthInfo.class);
                if (info != null) {
                    info.setAccessToken(storedAccessToken());
                    return info;
                }
            } catch (JsonParseException e) {
                // A damaged copy counts as signed out.
                deleteUserInfo();
            }
        }
        return new UserAuthInfo();
    }

    /** The access token of the stored sign-in (RegisterViewModel's), or null when signed out. */
    private String storedAccessToken() {
        String json = preferences.getString(RegisterViewModel.PREF_TOKEN, null);
        if (json == null) {
            return null;
        }
        try {
            com.quareto.data.model.auth.Login login = gson.fromJson(json, com.quareto.data.model.auth.Login.class);
            return login == null ? null : login.getAccessToken();
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The stored sign-in (its access token, null when signed out), as the login gates read it. */
    public com.quareto.data.model.auth.Login getAuth() {
        com.quareto.data.model.auth.Login login = new com.quareto.data.model.auth.Login();
        login.accessToken = storedAccessToken();
        return login;
    }

    /**
     * The active profile, or an empty one when none was chosen: its id is null while a user is
     * signed in (the account's main user watches), 0 for a guest (nobody's records).
     */
    public com.quareto.data.model.auth.Profile getProfile() {
        String json = preferences.getString(PREF_PROFILE, null);
        com.quareto.data.model.auth.Profile profile = null;
        try {
            profile = json == null ? null : gson.fromJson(json, com.quareto.data.model.auth.Profile.class);
        } catch (JsonParseException e) {
            preferences.edit().remove(PREF_PROFILE).apply();
        }
        if (profile == null) {
            profile = gson.fromJson(preferences.contains(PREF_USER) ? "{}" : "{\"id\":0}", com.quareto.data.model.auth.Profile.class);
        }
        return profile;
    }

    /** Makes a profile of the account the active one (getProfile). */
    public void saveProfile(int id, String name, String avatar) {
        com.google.gson.JsonObject profile = new com.google.gson.JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("name", name);
        profile.addProperty("avatar", avatar);
        preferences.edit().putString(PREF_PROFILE, profile.toString()).putBoolean(MAIN_ACCOUNT, false).apply();
    }

    /** Keeps the user's info; until a profile is chosen, the account's main user is the one watching. */
    public void saveUserInfo(UserAuthInfo info) {
        preferences.edit().putString(PREF_USER, gson.toJson(info))
                .putBoolean(MAIN_ACCOUNT, !preferences.contains(PREF_PROFILE)).apply();
    }

    public void deleteUserInfo() {
        preferences.edit().remove(PREF_USER).remove(MAIN_ACCOUNT).apply();
    }

    /** Forgets the signed-in user's info and chosen profile (on sign-out). */
    public void clear() {
        deleteUserInfo();
        preferences.edit().remove(PREF_PROFILE).apply();
    }

}
