package app.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quareto.data.model.auth.Login;

/**
 * The token manager: the signed-in session's token (Login), kept in SharedPreferences as JSON.
 * Signed out, getToken() gives a Login whose access token is null.
 */
public class RegisterViewModel {

    /** The preference that holds the token, as JSON. */
    public static final String PREF_TOKEN = "auth_token";

    public final SharedPreferences preferences;
    public final Gson gson;

    public RegisterViewModel(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public Login getToken() {
        String json = preferences.getString(PREF_TOKEN, null);
        if (json != null) {
            try {
                Login login = gson.fromJson(json, Login.class);
                if (login != null) {
                    return login;
                }
            } catch (JsonParseException e) {
                // A damaged token counts as signed out.
                deleteToken();
            }
        }
        return new Login();
    }

    /** getToken under the name the player's movie list uses. */
    public Login get() {
        return getToken();
    }

    /** getToken under the name the rating dialog uses. */
    public Login getUserAuth() {
        return getToken();
    }

    /** getToken under the name the movie screen's stream button uses. */
    public Login getAuth() {
        return getToken();
    }

    /** Reads the stored token again, so a session signed out meanwhile reads as signed out. */
    public Login refresh() {
        return getToken();
    }

    /** getToken under the name the series comments button uses. */
    public Login getSession() {
        return getToken();
    }

    /** refresh under the name the anime resume button uses before premium playback. */
    public Login reset() {
        return refresh();
    }

    public void saveToken(Login login) {
        preferences.edit().putString(PREF_TOKEN, gson.toJson(login)).apply();
    }

    public void deleteToken() {
        preferences.edit().remove(PREF_TOKEN).apply();
    }

    /** Signs the session out on the device: the token is forgotten. */
    public void clear() {
        deleteToken();
    }

    /** getToken under the name the drawer's subscribe button reads (its token: null when signed out). */
    public Login getUser() {
        return getToken();
    }
}
