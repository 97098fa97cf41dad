package settings;

import androidx.databinding.ObservableBoolean;

import api.ApiService;

import model.SplashModel;

/**
 * The splash's view model as its layout binds it: connected is false while the backend can't be
 * reached, which shows the offline message and the retry button. The home screen keeps its own
 * state in one too: homeLoaded once its rows arrived, loggedIn once the signed-in user's info did.
 */
public class NavSettings extends SplashModel {

    public final ObservableBoolean connected = new ObservableBoolean(true);
    public final androidx.databinding.ObservableField<Boolean> homeLoaded = new androidx.databinding.ObservableField<>(Boolean.FALSE);
    public final androidx.databinding.ObservableField<Boolean> loggedIn = new androidx.databinding.ObservableField<>(Boolean.FALSE);

    public NavSettings(ApiService settings) {
        super(settings);
    }
}
