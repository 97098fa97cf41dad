/*
 * Dismisses the held dialog for every kind. Kind 1 first reads the static
 * HomeFragment2.adRequestConfig, which runs HomeFragment2's class initializer if it has not run
 * yet.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.HomeFragment2;
import androidx.paging.PagedList;

// Dismisses the given dialog when clicked
public final class LabeledDialogCloseListener implements View.OnClickListener {
 public final int kind;

public final Dialog dialog;

 public LabeledDialogCloseListener(Dialog dialog, int i10) {
      this.kind = i10;
      this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
      Dialog d_dialog = this.dialog;

      // Values 0–4 are named, and any other value falls to the default branch.
      // ActionClickListener6 uses kind 2 for its genre dialog's close button.
      switch (kind) {
           case 0:

                d_dialog.dismiss();
                break;
           case 1:
                PagedList.Config superAdvanceResponse = HomeFragment2.adRequestConfig;
                d_dialog.dismiss();
                break;
           case 2:

                d_dialog.dismiss();
                break;
           case 3:

                d_dialog.dismiss();
                break;
           default: // case 4

                d_dialog.dismiss();
                break;
      }
 }
}
