/*
 * Click handler whose kind selects the action. Kinds 0 and 1 both dismiss the held object as a
 * Dialog. Any other kind asks the held ReferrerDialogPresenter to show its
 * "referer_clipboard_dialog".
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import app.ui.listeners.ReferrerDialogPresenter;

public final class DialogDismissListener implements View.OnClickListener {
   public final int kind;
   /**
    * One field holds either a Dialog or a presenter. The cast in onClick must match kind, or it
    * throws ClassCastException.
    */
   public final View.OnCreateContextMenuListener listener;

   public DialogDismissListener(View.OnCreateContextMenuListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      View.OnCreateContextMenuListener menuListener = this.listener;
      switch(this.kind) {
         case 0:
            ((Dialog)menuListener).dismiss();
            return;
         case 1:
            ((Dialog)menuListener).dismiss();
            return;
         default:
            ((ReferrerDialogPresenter)menuListener).showClipboardDialog("referer_clipboard_dialog");
            return;
      }
   }
}
