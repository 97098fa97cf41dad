package app.storage;

import android.content.SharedPreferences;

/**
 * The app's preferences as the devices screen writes them: editor stores this device's
 * registration (name, serial_number, model).
 */
public final class DataSource {
    public final SharedPreferences.Editor editor;

    public DataSource(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }
}
