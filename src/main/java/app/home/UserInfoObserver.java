package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.misc.AppUtils;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.search.MultiObserver;
import com.quareto.util.GridItemImageView;
import nq.j_2;
import oq.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Applies the signed-in user's info to the drawer header and toolbar, or resets them to the
 * signed-out look on error.
 */
public final class UserInfoObserver implements j_2 {
    public final HomeFragment2 fragment;

    public UserInfoObserver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NotNull b_2 d) {
    }

    @Override
    public void a(Object o) {
        // o must be a UserAuthInfo; any other type throws ClassCastException.
        UserAuthInfo info = (UserAuthInfo) o;
        // The session is marked logged in and the info stored before any view is touched.
        fragment.navSettings.loggedIn.set(Boolean.TRUE);
        fragment.authManager.saveUserInfo(info);
        fragment.drawerHeaderBinding.loginButton.setVisibility(View.GONE);
        // The visibility set here is overwritten by the premium check at the end. For example,
        // premium 2 first shows the subscribe button, then hides it.
        fragment.drawerHeaderBinding.subscribeButton.setVisibility(info.getPremium() == 1 ? View.GONE : View.VISIBLE);
        // The subscription status check runs only for premium 1, and info.getType() picks the
        // path.
        if (info.getPremium() == 1) {
            if (info.getType() != null && !info.getType().isEmpty()) {
                // "paypal", an unknown type and a missing type all call checkSubscription and
                // differ only in the observer attached. Only "stripe" initialises Stripe and
                // observes its own status.
                if ("paypal".equals(info.getType())) {
                    fragment.subscriptionViewModel.checkSubscription();
                    fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.requireActivity(),
                            new com.paypal.pyplcheckout.ui.feature.home.customviews.e0_2(fragment, 2));
                } else if ("stripe".equals(info.getType())) {
                    fragment.subscriptionViewModel.initStripe();
                    fragment.subscriptionViewModel.checkStripeSubscription();
                    fragment.subscriptionViewModel.stripeSubscriptionStatus.observe(fragment.requireActivity(),
                            new com.paypal.pyplcheckout.ui.feature.addcard.view.customview.b_2(fragment, 3));
                } else {
                    fragment.subscriptionViewModel.checkSubscription();
                    fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.requireActivity(),
                            new MultiObserver(fragment, 4));
                }
            } else {
                fragment.subscriptionViewModel.checkSubscription();
                fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.requireActivity(),
                        new com.paypal.pyplcheckout.ui.feature.address.view.customview.a_2(fragment, 3));
            }
            fragment.drawerHeaderBinding.premiumLayout.setVisibility(View.VISIBLE);
        }
        fragment.authManager.saveUserInfo(info);
        fragment.drawerHeaderBinding.loginButton.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.nameText.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.usernameText.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.usernameText.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.accountInfoLayout.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.loggedInLayout.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.usernameText.setText(info.getUsername());
        // A selected profile replaces the account's own name and avatar
        if (!info.getProfiles().isEmpty() && !fragment.sharedPreferences.getBoolean("main_account", false)) {
            fragment.drawerHeaderBinding.nameText.setText(fragment.authManager.getProfile().getName());
            FragmentActivity activity = fragment.requireActivity();
            GridItemImageView headerAvatar = fragment.drawerHeaderBinding.userAvatar;
            AppUtils.loadImage(activity, fragment.authManager.getProfile().getAvatar(), headerAvatar);
            FragmentActivity activity1 = fragment.requireActivity();
            ImageView toolbarAvatar = fragment.binding.toolbar.userImage;
            AppUtils.loadImage(activity1, fragment.authManager.getProfile().getAvatar(), toolbarAvatar);
        } else {
            fragment.drawerHeaderBinding.nameText.setText(info.getName());
            FragmentActivity activity = fragment.requireActivity();
            GridItemImageView headerAvatar = fragment.drawerHeaderBinding.userAvatar;
            AppUtils.loadImage(activity, info.getAvatar(), headerAvatar);
            FragmentActivity activity1 = fragment.requireActivity();
            ImageView toolbarAvatar = fragment.binding.toolbar.userImage;
            AppUtils.loadImage(activity1, info.getAvatar(), toolbarAvatar);
        }
        // Any verified value other than 1 shows the unverified icon.
        int icon = info.getVerified() == 1 ? R.drawable.ic_verified_user : R.drawable.ic_verified_user_unverified;
        fragment.drawerHeaderBinding.verifiedIcon.setImageResource(icon);
        fragment.drawerHeaderBinding.verifyButton.setOnClickListener(new VerifyClickListener(fragment, info, 0));
        // The verify button shows only when both settings equal 1.
        if (fragment.settingsManager.getSettings().getShowVerifyButton() == 1
                && fragment.settingsManager.getSettings().getEmailVerification() == 1) {
            fragment.drawerHeaderBinding.verifyButton.setVisibility(View.VISIBLE);
        } else {
            fragment.drawerHeaderBinding.verifyButton.setVisibility(View.GONE);
        }
        // The dialog opens on every emission where skipping is off, email verification is on and
        // the user is unverified. For example, skip 0, email 1, verified 0 opens it.
        if (fragment.settingsManager.getSettings().getSkipVerification() != 1
                && fragment.settingsManager.getSettings().getEmailVerification() == 1
                && info.getVerified() != 1) {
            fragment.showVerificationDialog();
        }
        // Only premium 0 shows the subscribe button. Every other value, including ones above 1,
        // shows the premium layout.
        if (info.getPremium() == 0) {
            fragment.drawerHeaderBinding.subscribeButton.setVisibility(View.VISIBLE);
            fragment.drawerHeaderBinding.premiumLayout.setVisibility(View.GONE);
        } else {
            fragment.drawerHeaderBinding.subscribeButton.setVisibility(View.GONE);
            fragment.drawerHeaderBinding.premiumLayout.setVisibility(View.VISIBLE);
        }
        // Both listeners are rebound on each emission, so clicks act on the latest info.
        fragment.drawerHeaderBinding.premiumLayout.setOnClickListener(new PremiumClickListener(fragment, info));
        fragment.drawerHeaderBinding.editProfileButton.setOnClickListener(new ProfileNavigationClickListener(fragment, 0));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        fragment.navSettings.loggedIn.set(Boolean.FALSE);
        fragment.binding.toolbar.userImageLayout.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.subscribeButton.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.loginButton.setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.nameText.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.usernameText.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.usernameText.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.accountInfoLayout.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.userAvatar.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.nameText.setText("");
        fragment.drawerHeaderBinding.loggedInLayout.setVisibility(View.GONE);
        fragment.drawerHeaderBinding.userInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
    }
}
