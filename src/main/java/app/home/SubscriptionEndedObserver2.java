package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.splash.SplashActivity;

import app.misc.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * Any emitted value is taken as the end of the subscription; errors and completion do nothing.
 */
public final class SubscriptionEndedObserver2 implements Observer<UserAuthInfo> {

    public final HomeFragment2 fragment;

    public SubscriptionEndedObserver2(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NotNull UserAuthInfo userActivityDetails) {
        AppUtils.showToast(fragment.requireActivity(),
                "You Subscription has ended !");
        // Finishing the host activity keeps back navigation from returning to the home screen.
        fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
        fragment.requireActivity().finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
