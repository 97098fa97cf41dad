package menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

/**
 * The home screen's navigation drawer menu: a Callback receives the chosen entry.
 */
public final class MenuController {
    private MenuController() {
    }

    /**
     * Receives the chosen drawer entry in a(item). As a NavigationView listener it hands every
     * selection to a(item) and marks the entry as handled.
     */
    public interface Callback extends NavigationView.OnNavigationItemSelectedListener {
        void a(MenuItem item);

        @Override
        default boolean onNavigationItemSelected(@NonNull MenuItem item) {
            a(item);
            return true;
        }
    }
}
