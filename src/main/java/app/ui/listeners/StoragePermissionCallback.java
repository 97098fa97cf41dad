/*
 * Handles the result of a storage write permission request for the referrer dialog. When the
 * permission is denied and the system says a rationale should be shown, it adds a
 * permission-denied dialog under a fixed tag and keeps a reference to it on the presenter. A
 * grant, or a denial without a rationale, does nothing.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.PermissionDeniedDialog;
import app.media.MediaDefaults;

import java.util.regex.Pattern;

public final class StoragePermissionCallback implements ActivityResultCallback {
    public final ReferrerDialogPresenter fragment;

    public StoragePermissionCallback(ReferrerDialogPresenter referrerDialogPresenter) {
        this.fragment = referrerDialogPresenter;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        ReferrerDialogPresenter referrerDialogPresenter = this.fragment;
        if (Boolean.TRUE.equals(!bool)) {
            AppCompatActivity appCompatActivity = referrerDialogPresenter.activity;
            Pattern pattern = MediaDefaults.PATTERN;
            if (ActivityCompat.shouldShowRequestPermissionRationale(appCompatActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                FragmentManager childFragmentManager = referrerDialogPresenter.getChildFragmentManager();
                // The tag check prevents a second dialog when results arrive more than once.
                if (childFragmentManager.findFragmentByTag("perm_denied_dialog") == null) {
                    referrerDialogPresenter.permDeniedDialog = PermissionDeniedDialog.newInstance();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(referrerDialogPresenter.permDeniedDialog, "perm_denied_dialog");
                    // commitAllowingStateLoss avoids an exception if the result is delivered after
                    // the fragment's state was saved, though the dialog may then not be restored.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
