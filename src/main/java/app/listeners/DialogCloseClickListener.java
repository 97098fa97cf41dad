/*
 * Click handler that dismisses the given dialog; every action value, 0 through 4 and any other,
 * takes a branch that only calls dismiss, so the action never changes the result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseClickListener implements
        View.OnClickListener
{
    public final int action;
    public final Dialog target;

    /**
     * The arguments come dialog first, then action, unlike the order of the fields.
     */
    public DialogCloseClickListener(Dialog target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                target.dismiss();
                break;

            case 1:
                target.dismiss();
                break;

            case 2:
                target.dismiss();
                break;

            case 3:
                target.dismiss();
                break;

            case 4:
                target.dismiss();
                break;

            default:
                target.dismiss();
                break;
        }

    }
}
