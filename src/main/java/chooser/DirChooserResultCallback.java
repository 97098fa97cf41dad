package chooser;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import com.quareto.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;

/**
 * The folder chosen for one of the storage settings' folder rows (the row whose key the fragment
 * keeps in pendingDirPath): the folder's access is kept, it is saved under that key and the row
 * shows it. A picker left without a choice changes nothing.
 */
public final class DirChooserResultCallback implements ActivityResultCallback<Uri> {
    public final StorageSettingsFragment fragment;

    public DirChooserResultCallback(StorageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri dir) {
        String key = fragment.pendingDirPath;
        if (dir == null || key == null) {
            return;
        }
        fragment.storageHelper.fileSystem.forUri(dir).takePermissions(dir);
        fragment.settings.prefs.edit().putString(key, dir.toString()).apply();
        Preference row = fragment.findPreference(key);
        if (row != null) {
            row.setSummary(fragment.storageHelper.fileSystem.forUri(dir).getDirPath(dir));
        }
        fragment.pendingDirPath = null;
    }
}
