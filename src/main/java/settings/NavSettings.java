package settings;

import androidx.databinding.ObservableBoolean;

import api.ApiService;

import model.SplashModel;

/**
 * The splash's view model as its layout binds it: connected is false while the backend can't be
 * reached, which shows the offline message and the retry button.
 */
public class NavSettings extends SplashModel {

    public final ObservableBoolean connected = new ObservableBoolean(true);

    public NavSettings(ApiService settings) {
        super(settings);
    }
}
