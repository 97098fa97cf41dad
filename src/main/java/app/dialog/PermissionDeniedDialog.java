/*
 * Dialog fragment shown when a permission was denied, offering yes and no answers.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quareto.R;

public class PermissionDeniedDialog extends BaseDialogFragment {

    public PermissionDeniedDialog() {
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static PermissionDeniedDialog newInstance() {
        PermissionDeniedDialog fragment = new PermissionDeniedDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The dialog from the super call is not returned; the one built from the title, warning,
        // yes and no strings is.
        return createAlertDialog(getString(R.string.perm_denied_title),
                getString(R.string.perm_denied_warning), null,
                getString(R.string.yes), getString(R.string.no), null, false);
    }
}
