package app.settings;

import android.content.Context;

import app.settings.prefs.SettingsStore;

/** The download settings of the running application (one store for it). */
public final class DownloadSettingsFactory {

    private static SettingsStore settings;

    private DownloadSettingsFactory() {
    }

    public static synchronized SettingsStore getSettings(Context context) {
        Context app = context.getApplicationContext();
        if (settings == null || settings.context != app) {
            settings = new SettingsStore(app);
        }
        return settings;
    }
}
