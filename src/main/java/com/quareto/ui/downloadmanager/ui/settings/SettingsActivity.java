package com.quareto.ui.downloadmanager.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;

/**
 * The download manager's settings (opened from the app's settings): the storage section, whose
 * folder is where new downloads go (StorageSettingsFragment over the download settings).
 */
public class SettingsActivity extends AppCompatActivity {

    /** The tag of the storage section. */
    public static final String STORAGE_TAG = "storage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pref_storage_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new StorageSettingsFragment(), STORAGE_TAG)
                    .commit();
        }
    }
}
