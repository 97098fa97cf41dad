package app.misc;

import androidx.databinding.ObservableField;

/**
 * The view model that a list row's layout binds: isLoading holds the settings' card style flag
 * (true for flat cards) while the row's card is themed.
 */
public class UiStateModel {

    public final ObservableField<Boolean> isLoading = new ObservableField<>(Boolean.FALSE);
}
