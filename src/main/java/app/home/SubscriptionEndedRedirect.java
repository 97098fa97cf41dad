/*
 * RxJava observer that handles every emitted value the same way: it shows a subscription-ended
 * message, opens the splash screen and finishes the current activity. Completion, errors and the
 * subscription callback do nothing.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.misc.AppUtils;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.splash.SplashActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionEndedRedirect implements Observer {

    public final HomeFragment2 fragment;

    public SubscriptionEndedRedirect(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        HomeFragment2 fragment = this.fragment;
        // Only the fact that a value arrived matters; the UserAuthInfo cast checks the type, but
        // its contents go unused.
        UserAuthInfo userAuthInfo = (UserAuthInfo) obj;
        AppUtils.showMessage(fragment.requireActivity(), "You Subscription has ended !");
        fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
        // Finishing the host activity after starting the splash screen leaves nothing to go back
        // to.
        fragment.requireActivity().finish();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
