/*
 * Handles the result of a folder picker for the referrer dialog. A chosen folder's URI has its
 * permissions taken through the file system resolver and then becomes the download parameters'
 * directory, and a property change is signalled so bound views refresh. A null result, such as a
 * cancelled pick, does nothing. Any failure is logged with its stack trace and shown as an error
 * dialog.
 */
package app.ui.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import adddownload.DownloadParams;
import app.dialog.BaseDialogFragment;
import com.quareto.R;
import logging.Logger2;

public final class DirectoryPickCallback implements ActivityResultCallback {
    public final ReferrerDialogPresenter fragment;

    public DirectoryPickCallback(ReferrerDialogPresenter referrerDialogPresenter) {
        this.fragment = referrerDialogPresenter;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        ReferrerDialogPresenter referrerDialogPresenter = this.fragment;
        if (uri != null) {
            try {
                // Permissions are taken before the path is stored, so a failure here leaves
                // dirPath unchanged.
                referrerDialogPresenter.viewModel.fileSystem.resolver.resolve(uri).takePermissions(uri);
                DownloadParams params = referrerDialogPresenter.viewModel.params;
                params.dirPath = uri;
                params.notifyPropertyChanged(7);
            } catch (Exception e) {
                String message = "Unable to open directory: " + Log.getStackTraceString(e);
                Object[] args = new Object[0];
                Logger2.log.error(message, args);
                // The error dialog is shown only while the fragment is attached, and only if no
                // dialog with the same tag is already present, which keeps duplicates from
                // stacking.
                if (referrerDialogPresenter.isAdded()) {
                    FragmentManager childFragmentManager = referrerDialogPresenter.getChildFragmentManager();
                    if (childFragmentManager.findFragmentByTag("open_dir_error_dialog") == null) {
                        BaseDialogFragment.newInstance(referrerDialogPresenter.getString(R.string.error),
                                referrerDialogPresenter.getString(R.string.unable_to_open_folder),
                                referrerDialogPresenter.getString(R.string.ok), null, 0, true)
                                .show(childFragmentManager, "open_dir_error_dialog");
                    }
                }
            }
        }
    }
}
