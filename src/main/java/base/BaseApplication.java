package base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The application's base: on start it applies the language chosen on the first-launch screen
 * (stored as "selectedLanguage" in the app's preferences), so every screen opens in it.
 */
public class BaseApplication extends Application {

    public static final String PREF_LANGUAGE = "selectedLanguage";

    @Override
    public void onCreate() {
        super.onCreate();
        String language = preferences(this).getString(PREF_LANGUAGE, null);
        if (language != null) {
            applyLanguage(getResources(), language);
        }
    }

    /** The app's default preferences (the file PreferenceManager uses). */
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Sets the default locale and the resources' configuration to a code such as "fr" or "pt-rBR". */
    public static void applyLanguage(Resources resources, String code) {
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** "es-rMX" and "fr-CA" give a language with its country; a bare code gives a language. */
    static Locale toLocale(String code) {
        String[] parts = code.split("-r?", 2);
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(code);
    }
}
