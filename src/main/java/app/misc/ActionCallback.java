package app.misc;

import android.net.Uri;

import androidx.preference.Preference;

import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;

/**
 * The storage settings' "move finished downloads to" row: opens the folder picker on the folder
 * it holds now, the choice bound to that row.
 */
public final class ActionCallback implements Preference.OnPreferenceClickListener {
    public final StorageSettingsFragment fragment;
    public final Uri dir;

    public ActionCallback(StorageSettingsFragment fragment, Uri dir) {
        this.fragment = fragment;
        this.dir = dir;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.pendingDirPath = fragment.getString(R.string.pref_key_move_after_download_in);
        fragment.dirChooserLauncher.launch(dir);
        return true;
    }
}
