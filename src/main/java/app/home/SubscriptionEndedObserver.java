/*
 * RxJava observer that reacts to each emitted value by showing a subscription-ended message,
 * opening the splash screen and finishing the current activity. Completion, errors and the
 * subscription callback are all ignored.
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

public final class SubscriptionEndedObserver implements Observer {

    public final HomeFragment2 fragment;

    public SubscriptionEndedObserver(HomeFragment2 homeFragment2) {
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
        // The cast throws ClassCastException for any type other than UserAuthInfo, yet none of the
        // value's data is read.
        UserAuthInfo userAuthInfo = (UserAuthInfo) obj;
        AppUtils.showMessage(fragment.requireActivity(), "You Subscription has ended !");
        fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
        // The activity finishes after the splash screen starts, which removes the home screen from
        // the back stack.
        fragment.requireActivity().finish();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
