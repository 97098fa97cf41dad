package data;

import api.ApiService;

/** The ad set-up that screens are given: it reads the ad settings from the settings manager. */
public final class AdManager {

    public final ApiService settings;

    public AdManager(ApiService settings) {
        this.settings = settings;
    }

    /** The ad set-up's constants (read by the Appodeal start callback). */
    public static final class Config {
        public static final int DEFAULT_FLAG = 0;
    }

    /** Forgets the ad settings (on sign-out); the splash loads them again with the settings. */
    public void clear() {
        settings.clear();
    }
}
