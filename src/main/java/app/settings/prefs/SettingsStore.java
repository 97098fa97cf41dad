/*
 * Reads download and network settings from the app's default SharedPreferences, each under a key
 * taken from string resources and with a fallback written inline. Nothing is cached, so each
 * getter reads the preference at call time.
 */
package app.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.quareto.R;

import app.network.ConnectivityHelper;
import app.network.StorageHelperFactory;

import app.media.MediaDefaults;
import defaults.UserAgentDefaults;

/**
 * The type Settings store.
 */
public final class SettingsStore implements SettingsAccess {

    public final Context context;
    public final SharedPreferences prefs;

    /**
     * Instantiates a new Settings store.
     *
     * @param context the context
     */
    public SettingsStore(@NonNull Context context) {
        this.context = context;
        // The default preferences file is shared with any other code that calls
        // getDefaultSharedPreferences for this package.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    @Override public boolean isBatteryControlEnabled() {
        return prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false);
    }

    @Override public boolean isRoamingEnabled() {
        // Roaming is allowed unless the user turned it off; the other boolean switches here
        // default to false.
        return prefs.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
    }

    @Override public String getMoveAfterDownloadDir() {
        return prefs.getString(context.getString(R.string.pref_key_move_after_download_in),
                "file://" + StorageHelperFactory.getFileSystem(context).getDefaultDownloadPath());
    }

    @Override public boolean isDownloadOnlyWhenCharging() {
        return prefs.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false);
    }

    @Override public String getSaveDownloadsDir() {
        return prefs.getString(context.getString(R.string.pref_key_save_downloads_in),
                "file://" + StorageHelperFactory.getFileSystem(context).getDefaultDownloadPath());
    }

    @Override public int getTimeout() {
        // 20000 is used whenever no timeout has been saved.
        return prefs.getInt(context.getString(R.string.pref_key_timeout), 20000);
    }

    @Override public boolean isUnmeteredOnly() {
        return prefs.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
    }

    /**
     * Fallback chain: the WebView default user agent; if that throws
     * UnsupportedOperationException, the http.agent system property; if still null, the first
     * entry of UserAgentDefaults.agents. A stored preference wins over all of these.
     */
    @Override public String getUserAgent() {
        String key = context.getString(R.string.pref_key_user_agent);
        ConnectivityHelper helper = StorageHelperFactory.getConnectivityHelper(context);
        String defaultUserAgent;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(helper.context);
        } catch (UnsupportedOperationException e) {
            defaultUserAgent = System.getProperty("http.agent");
        }
        String fallback = defaultUserAgent == null ? UserAgentDefaults.agents[0].value : defaultUserAgent;
        return prefs.getString(key, fallback);
    }

    /**
     * The type Defaults.
     */
    public static final class Defaults {

        /**
         * The constant defaultRingtoneUri.
         */
        public static final String defaultRingtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
        /**
         * The constant defaultDownloadMode.
         */
        public static final int defaultDownloadMode = MediaDefaults.getDefaultValue();
    }
}
