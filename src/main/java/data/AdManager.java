package data;

import api.ApiService;

/** The ad set-up that screens are given: it reads the ad settings from the settings manager. */
public final class AdManager {

    public final ApiService settings;

    public AdManager(ApiService settings) {
        this.settings = settings;
    }
}
