package com.applovin.impl;

import android.net.Uri;

import androidx.preference.Preference;

import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;

/**
 * A merged click listener (an R8 lambda class parked in this package): the storage settings'
 * "save downloads in" row opens the folder picker on the folder it holds now, the choice bound to
 * that row.
 */
public final class d40 implements Preference.OnPreferenceClickListener {
    public final StorageSettingsFragment fragment;
    public final Uri dir;

    public d40(StorageSettingsFragment fragment, Uri dir) {
        this.fragment = fragment;
        this.dir = dir;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.pendingDirPath = fragment.getString(R.string.pref_key_save_downloads_in);
        fragment.dirChooserLauncher.launch(dir);
        return true;
    }
}
