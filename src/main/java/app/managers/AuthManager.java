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

    public final SharedPreferences preferences;
    public final Gson gson;

    public AuthManager(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public UserAuthInfo getUserInfo() {
        String json = preferences.getString(PREF_USER, null);
        if (json != null) {
            try {
                UserAuthInfo info = gson.fromJson(json, UserAuthInfo.class);
                if (info != null) {
                    return info;
                }
            } catch (JsonParseException e) {
                // A damaged copy counts as signed out.
                deleteUserInfo();
            }
        }
        return new UserAuthInfo();
    }

    public void saveUserInfo(UserAuthInfo info) {
        preferences.edit().putString(PREF_USER, gson.toJson(info)).apply();
    }

    public void deleteUserInfo() {
        preferences.edit().remove(PREF_USER).apply();
    }

    /** Forgets the signed-in user's info (on sign-out). */
    public void clear() {
        deleteUserInfo();
    }
}
