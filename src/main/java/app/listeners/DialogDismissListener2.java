/*
 * Dismisses the held dialog on click, and all five kind branches do exactly the same thing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
 /**
  * Has no effect on behaviour. Values 0–4 and any other value all dismiss, which also fires the
  * dialog's OnDismissListener if one is set.
  */
 public final int kind;

public final Dialog dialog;

 public DialogDismissListener2(Dialog dialog, int i10) {
      this.kind = i10;
      this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
      Dialog d_dialog = this.dialog;

      switch (kind) {
           case 0:

                d_dialog.dismiss();
                break;
           case 1:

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
