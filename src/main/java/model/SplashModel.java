package model;

import androidx.lifecycle.ViewModel;

import api.ApiService;

/**
 * The splash's model: loads the settings from the backend through the settings manager. A failed
 * load leaves the settings stored earlier (or the unset defaults) in place.
 */
public class SplashModel extends ViewModel {

    public final ApiService settings;

    public SplashModel(ApiService settings) {
        this.settings = settings;
    }

    /** Asks the backend for the settings; blocks, so it runs off the main thread. */
    public boolean loadSettings() {
        try {
            settings.refresh();
            return true;
        } catch (RuntimeException e) {
            logging.Logger2.tree.error("Settings could not be loaded: %s", String.valueOf(e.getMessage()));
            return false;
        }
    }
}
