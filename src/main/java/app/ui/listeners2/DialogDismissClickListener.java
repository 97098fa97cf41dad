/*
 * Click listener that, for actionType 0 to 3, dismisses the Dialog held in target. Any other
 * actionType instead treats target as the player activity and clicks its action button.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;

import app.home.HomeFragment2;
import androidx.paging.PagedList;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    /**
     * Arguments come in the order target, then actionType, unlike the field order.
     */
    public DialogDismissClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                PagedList.Config plan = HomeFragment2.adRequestConfig;
                ((Dialog) target).dismiss();
                break;
            case 2:
                ((Dialog) target).dismiss();
                break;
            case 3:
                int state = SettingsActivity.state;
                ((Dialog) target).dismiss();break;
            default:
                int playerState = EasyPlexMainPlayer.state;
                ((EasyPlexMainPlayer) target).binding.actionButton.performClick();
                break;
        }
    }
}
