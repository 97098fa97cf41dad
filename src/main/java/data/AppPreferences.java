package data;

import android.content.SharedPreferences;

/** The user's stored app state (the app's default preferences) as screens are given it. */
public final class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
