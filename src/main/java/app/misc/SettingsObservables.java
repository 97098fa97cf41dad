package app.misc;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

/**
 * State that the search screen's layout reads: whether saved searches exist.
 */
public class SettingsObservables {

    public final ObservableBoolean hasSuggestions = new ObservableBoolean(false);

    @Inject
    public SettingsObservables() {
    }
}
