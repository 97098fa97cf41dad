package app.home;

import android.view.View;

import com.quareto.data.model.auth.UserAuthInfo;

/**
 * The verify button of the home drawer's header. kind 0: tells the user where the verification
 * link went (the signed-in user's email).
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final UserAuthInfo info;
    public final int kind;

    public VerifyClickListener(HomeFragment2 fragment, UserAuthInfo info, int kind) {
        this.fragment = fragment;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.showVerificationDialog();
                return;
            default:
                throw new IllegalStateException("VerifyClickListener kind " + kind);
        }
    }
}
