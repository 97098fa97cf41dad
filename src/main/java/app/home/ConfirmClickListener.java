/*
 * Runs a confirmed subscription cancellation and closes its dialog. With kind 0 the owner is a
 * home fragment, and the user's subscription type picks the API call. With any other kind the
 * owner is a UserInfoObserver, and the work goes to the settings screen's static
 * cancelSubscription. Both branches dismiss the dialog straight after starting the request,
 * without waiting for a result.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import app.listeners3.UserInfoObserver;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.settings.SettingsActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final UserAuthInfo info;
    public final Dialog dialog;

    public ConfirmClickListener(Object owner, UserAuthInfo info, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog $col0 = this.dialog;
        final UserAuthInfo $col1 = this.info;
        final Object $col2 = this.owner;
        switch (this.kind) {
            case 0:

                HomeFragment2 homeFragment = (HomeFragment2) $col2;

                // The null check keeps equals from being called on a null type. A null, empty or
                // unrecognized type falls to the last branch, which calls the same
                // cancelSubscription endpoint as "paypal" but reports through
                // SubscriptionEndedObserver2. For example, type "card" ends there.
                if ($col1.getType() != null && !$col1.getType().isEmpty() && $col1.getType().equals("paypal")) {
                    // The request runs on the io scheduler and its result is delivered on the
                    // Android main thread to the observer built around the fragment.
                    homeFragment.userRepository.api.cancelSubscription().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubscriptionEndedObserver(homeFragment));
                } else if ($col1.getType() != null && !$col1.getType().isEmpty() && $col1.getType().equals("stripe")) {
                    // Only the type "stripe" uses the separate Stripe endpoint, and its result
                    // goes to SubscriptionEndedRedirect.
                    homeFragment.userRepository.api.cancelStripeSubscription().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubscriptionEndedRedirect(homeFragment));
                } else {
                    homeFragment.userRepository.api.cancelSubscription().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubscriptionEndedObserver2(homeFragment));
                }

                // Dismissal happens as soon as the request is subscribed, so the dialog is gone
                // before any response arrives.
                $col0.dismiss();

                return;
            default:
                // Passes the observer's activity, the user info and true to the static method.
                SettingsActivity.cancelSubscription(((UserInfoObserver) $col2).activity, $col1, true);
                $col0.dismiss();

                return;
        }
    }
}
