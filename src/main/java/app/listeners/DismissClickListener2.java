/*
 * Click listener that dismisses the dialog it was built with. The int passed to the constructor
 * selects a switch branch in onClick, and every branch ends by calling dismiss() on the stored
 * dialog, so the selector never changes what the user sees.
 */
package app.listeners;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final /* synthetic */ class DismissClickListener2 implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ android.app.Dialog f$0;

    public /* synthetic */ DismissClickListener2(android.app.Dialog dialog, int i) {
        this.$r8$classId = i;
        this.f$0 = dialog;
    }

    public final void onClick(android.view.View view) {
        // Values 0, 1 and 2 have their own cases, and any other value, including a negative one,
        // falls to default, which also dismisses.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.dismiss();
                return;
            case 1:
                this.f$0.dismiss();
                return;
            case 2:
                int i = SerieDetailsActivity.REQUEST_CODE;
                this.f$0.dismiss();
                return;
            default:
                int i2 = EasyPlexMainPlayer.REQUEST_CODE;
                this.f$0.dismiss();
                return;
        }
    }
}
