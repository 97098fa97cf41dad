/*
 * Click handler that dismisses its dialog; all four branches of the switch, the default included,
 * make the same dismiss call, so any action value gives the same result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements
        View.OnClickListener
{
    public final int action;
    public final Dialog target;

    public DialogDismissClickListener(Dialog target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        // A local copy of the final field; dialog and target name the same Dialog.
        Dialog dialog = target;
        switch (action)
        {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:

                dialog.dismiss();
                break;

            default:
                target.dismiss();
                break;
        }

    }
}
