/*
 * Click listener for three cases, chosen by kind. Kind 0 turns a context-menu button into an
 * intent with the URL and an action name, closes the dialog and reports the intent to the host
 * activity. Kind 1 builds a request to the system document picker from the file manager's mode and
 * MIME type. Any other kind leaves the payment screen for the splash screen.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.dialog.ActivityResultHandler;

import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.splash.SplashActivity;

public final class OptionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public OptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ContextMenuDialog dialog = (ContextMenuDialog) target;
                dialog.getClass();

                Intent it = new Intent();
                // The URL is read from the dialog's arguments, not from its text view, so it is
                // exactly the value given when the dialog was created.
                it.putExtra("url", dialog.getArguments().getString("url"));

                int id = v.getId();
                if (id == R.id.share) {
                    it.setAction("action_share");
                } else if (id == R.id.download_from_link) {
                    it.setAction("action_download");
                } else if (id == R.id.copy_link) {
                    // A view id other than the three known ones leaves the intent with no action,
                    // but it is still reported with an OK outcome.
                    it.setAction("action_copy");
                }

                ActivityResultHandler.Outcome outcome = ActivityResultHandler.Outcome.OK;
                // The activity field must be set before this point; the dialog fills it on attach
                // or when its view is created.
                dialog.dismiss();
                ((ActivityResultHandler) dialog.activity).onResult(it, outcome);
                return;
            }
            case 1: {
                FileManagerDialog fm = (FileManagerDialog) target;

                FileManagerConfig config = fm.viewModel.config;
                String mime = config.mimeType;
                Intent it;
                int requestCode;
                // Hand the request over to the system document picker
                switch (config.mode) {
                    // Mode 0 opens one document, mode 1 picks a folder and mode 2 creates a file.
                    // Each mode uses its own request code (2, 3 and 1), so their results can be
                    // told apart.
                    case 0:
                        it = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        it.addCategory(Intent.CATEGORY_OPENABLE);
                        if (mime == null) {
                            // When no MIME type is set, the picker offers files of any type.
                            mime = "*/*";
                        }
                        it.setType(mime);
                        requestCode = 2;
                        break;
                    case 1:
                        it = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        requestCode = 3;
                        break;
                    case 2:
                        // If the file name is not valid, this case falls through to default and
                        // returns, so no picker is started.
                        if (fm.validateFileName()) {
                            it = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            it.addCategory(Intent.CATEGORY_OPENABLE);
                            if (mime == null) {
                                mime = "application/octet-stream";
                            }
                            it.setType(mime);
                            it.putExtra(Intent.EXTRA_TITLE, fm.binding.fileName.getText().toString());
                            requestCode = 1;
                            break;
                        }
                    default:
                        return;
                }

                // These flags request read, write and persistable grants on the returned URI, so
                // the receiver can take a persistable permission and keep access later.
                it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                try {
                    fm.startActivityForResult(it, requestCode);
                } catch (ActivityNotFoundException e) {
                    Snackbar snackbar = Snackbar.make(fm.binding.coordinatorLayout,
                            R.string.system_file_manager_not_found, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
                return;
            }
            default:
                int i = Payment.DEFAULT_CODE;
                Payment payment = (Payment) target;
                payment.getClass();

                Intent it = new Intent(payment, SplashActivity.class);
                payment.startActivity(it);
                payment.finish();
        }
    }
}
