package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.home.ConfirmClickListener;
import app.listeners3.UserInfoObserver;

import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;

/**
 * The premium button of a signed-in screen. kind 2: the settings screen's (owner a
 * UserInfoObserver): asks before cancelling the subscription; the confirm button cancels it
 * (ConfirmClickListener kind 1), the close button keeps it.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final Object owner;
    public final UserAuthInfo info;
    public final int kind;

    public PremiumClickListener(Object owner, UserAuthInfo info, int kind) {
        this.owner = owner;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                UserInfoObserver observer = (UserInfoObserver) owner;
                Dialog dialog = new Dialog(observer.activity);
                gy_2.c(dialog, 1, R.layout.dialog_confirm_cancel_subscription, true);
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmClickListener(observer, info, dialog, 1));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            default:
                throw new IllegalStateException("PremiumClickListener kind " + kind);
        }
    }
}
