/*
 * Builds a settings-confirm dialog on each click, titled by HomeFragment2.premiumLabel and showing
 * the plan type, whose action button leads on to cancelling.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;

/**
 * The premium entry of the home drawer's header: shows the user's plan and until when it runs;
 * its cancel button asks before cancelling (CancelSubscriptionClickListener).
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final UserAuthInfo info;

    public PremiumClickListener(HomeFragment2 fragment, UserAuthInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached, so a click after detaching
        // fails here.
        Dialog dialog = new Dialog(fragment.requireActivity());
        gy_2.c(dialog, 1, R.layout.dialog_settings_confirm, true);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(HomeFragment2.premiumLabel(fragment.requireActivity(), info));
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(info.getType() != null ? info.getType() : "");
        // The layout's get-code button is reused as the cancel button, so its text is replaced.
        Button cancel = dialog.findViewById(R.id.bt_getcode);
        cancel.setText(R.string.cancel_subscription);
        cancel.setOnClickListener(v -> {
            // This dialog is closed first, then the same click view is passed on with the same
            // fragment and info.
            dialog.dismiss();
            new CancelSubscriptionClickListener(fragment, info).onClick(v);
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
