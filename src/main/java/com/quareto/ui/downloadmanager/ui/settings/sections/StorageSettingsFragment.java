/*
 * Shows the storage settings screen built from the pref_storage XML and keeps it in step with the
 * download settings store. onCreate loads the store and the storage helper, then fills each
 * preference from saved values. Directory entries get a readable path summary and a click handler,
 * and switches get their checked state with this fragment as change listener. onPreferenceChange
 * writes a toggled switch back through the store's shared preferences editor, and a pending
 * directory path survives recreation through the instance-state bundle.
 */
package com.quareto.ui.downloadmanager.ui.settings.sections;

import app.dialogs.DialogFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.misc.ActionCallback;

import app.network.DirectoryPickerContract;
import app.network.StorageHelper;
import app.network.StorageHelperFactory;

import app.settings.prefs.SettingsStore;

import com.applovin.impl.d40;
import com.quareto.R;

import chooser.DirChooserResultCallback;

import app.settings.DownloadSettingsFactory;

import androidx.preference.PreferenceFragmentCompat;

public class StorageSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    public static final int NO_VALUE = 0;

    /**
     * Loaded in onCreate; its prefs and context back every switch read and write.
     */
    public SettingsStore settings;
    /**
     * Kept in the saved-state bundle under "dir_chooser_bind_pref"; onCreate reads it back only
     * when a saved bundle exists.
     */
    public String pendingDirPath;
    public StorageHelper storageHelper;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the CREATED state; registering later throws.
     */
    public final ActivityResultLauncher<Uri> dirChooserLauncher = registerForActivityResult(
            new DirectoryPickerContract(),
            new DirChooserResultCallback(this)
    );

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        setPreferencesFromResource(R.xml.pref_storage, rootKey);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, final Object newValue) {
        // Each branch matches one of the three switches that use this listener, casts the new
        // value to Boolean and passes it with a fresh editor to DialogFactory.putBoolean; any
        // other key falls through untouched.
        if (preference.getKey().equals(getString(R.string.pref_key_move_after_download))) {
            boolean value = (Boolean) newValue;
            SharedPreferences.Editor editor = settings.prefs.edit();
            DialogFactory.putBoolean(settings.context, R.string.pref_key_move_after_download, editor, value);

        } else if (preference.getKey().equals(getString(R.string.pref_key_delete_file_if_error))) {
            boolean value = (Boolean) newValue;
            SharedPreferences.Editor editor = settings.prefs.edit();
            DialogFactory.putBoolean(settings.context, R.string.pref_key_delete_file_if_error, editor, value);

        } else if (preference.getKey().equals(getString(R.string.pref_key_preallocate_disk_space))) {
            boolean value = (Boolean) newValue;
            SharedPreferences.Editor editor = settings.prefs.edit();
            DialogFactory.putBoolean(settings.context, R.string.pref_key_preallocate_disk_space, editor, value);
        }
        // Returning true accepts the change, so the switch also updates its own checked state;
        // false would leave the toggle where it was.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs onCreatePreferences, so the findPreference calls below must come
        // after it or they return null.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            pendingDirPath = savedInstanceState.getString("dir_chooser_bind_pref");
        }

        Context context = getActivity().getApplicationContext();
        settings = DownloadSettingsFactory.getSettings(context);
        storageHelper = StorageHelperFactory.getStorageHelper(context);

        Preference saveDownloadsDir = findPreference(getString(R.string.pref_key_save_downloads_in));
        if (saveDownloadsDir != null) {
            // With no stored path the entry keeps its XML summary and gets no click handler;
            // otherwise the file system for the parsed Uri turns it into the readable path shown
            // as summary.
            String downloadsDirPath = settings.getSaveDownloadsDir();
            if (downloadsDirPath != null) {
                Uri downloadsDir = Uri.parse(downloadsDirPath);
                saveDownloadsDir.setSummary(storageHelper.fileSystem.forUri(downloadsDir).getDirPath(downloadsDir));
                saveDownloadsDir.setOnPreferenceClickListener(new d40(this, downloadsDir));
            }
        }

        SwitchPreferenceCompat moveAfterDownload = (SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_move_after_download));
        if (moveAfterDownload != null) {
            String key = settings.context.getString(R.string.pref_key_move_after_download);
            moveAfterDownload.setChecked(settings.prefs.getBoolean(key, false));
            moveAfterDownload.setOnPreferenceChangeListener(this);
        }

        Preference moveAfterDownloadIn = findPreference(getString(R.string.pref_key_move_after_download_in));
        if (moveAfterDownloadIn != null) {
            String moveAfterDownloadDirPath = settings.getMoveAfterDownloadDir();
            if (moveAfterDownloadDirPath != null) {
                Uri moveAfterDownloadDir = Uri.parse(moveAfterDownloadDirPath);
                moveAfterDownloadIn.setSummary(storageHelper.fileSystem.forUri(moveAfterDownloadDir).getDirPath(moveAfterDownloadDir));
                moveAfterDownloadIn.setOnPreferenceClickListener(new ActionCallback(this, moveAfterDownloadDir));
            }
        }

        SwitchPreferenceCompat deleteIfError = (SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_delete_file_if_error));
        if (deleteIfError != null) {
            String key = settings.context.getString(R.string.pref_key_delete_file_if_error);
            deleteIfError.setChecked(settings.prefs.getBoolean(key, false));
            deleteIfError.setOnPreferenceChangeListener(this);
        }

        SwitchPreferenceCompat preallocateDiskSpace = (SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_preallocate_disk_space));
        if (preallocateDiskSpace != null) {
            String key = settings.context.getString(R.string.pref_key_preallocate_disk_space);
            // A missing key reads as true here, unlike the other two switches, which read as
            // false.
            preallocateDiskSpace.setChecked(settings.prefs.getBoolean(key, true));
            // Turn on flag r once and refresh the dependent state
            preallocateDiskSpace.setEnabled(true);
            preallocateDiskSpace.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the pending path is lost on recreation.
        outState.putString("dir_chooser_bind_pref", pendingDirPath);
    }
}
