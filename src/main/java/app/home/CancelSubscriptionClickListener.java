/*
 * Opens a confirmation dialog when the user asks to cancel a subscription. Its confirm button gets
 * a ConfirmClickListener of kind 0 with the same fragment and user info, which starts the actual
 * cancellation. Its close button gets a DialogCloseListener.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.misc.DialogCloseListener;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final UserAuthInfo info;

    public CancelSubscriptionClickListener(HomeFragment2 homeFragment, UserAuthInfo userAuthInfo) {
        this.fragment = homeFragment;
        this.info = userAuthInfo;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Dialog dialog = new Dialog(this.fragment.requireActivity());
        Window h2 = gy_2.c(dialog, 1, R.layout.dialog_confirm_cancel_subscription, true);
        // The layout params come from the window that gy_2.c returns for the confirm layout; width
        // and height are then set to wrap content.
        WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(h2, 0);
        com.facebook.appevents.f_2.e(dialog, wlp);
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Kind 0 selects the home-fragment cancellation branch in ConfirmClickListener, which also
        // dismisses this dialog.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmClickListener(this.fragment, this.info, dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 1));
        dialog.show();
        // wlp is applied only after show(), once the dialog's window is displayed.
        dialog.getWindow().setAttributes(wlp);
    }
}
