/*
 * RxJava observer for a WatchlistResponse: each value shows its message in a short toast and then
 * opens the splash screen, while an error shows its own message as a toast and does not navigate.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quareto.ui.splash.SplashActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.watchlist.WatchlistResponse;

import org.jetbrains.annotations.NotNull;

public final class ToastRedirectObserver implements Observer {

    public final HomeFragment2 fragment;

    public ToastRedirectObserver(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
        HomeFragment2 homeFragment2 = this.fragment;
        // Toast duration 0 is Toast.LENGTH_SHORT; the text comes from the Throwable's message.
        Toast.makeText(homeFragment2.requireContext(), th.getMessage(), 0).show();
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        HomeFragment2 homeFragment2 = this.fragment;
        WatchlistResponse response = (WatchlistResponse) obj;
        Context context = homeFragment2.requireContext();
        response.getClass();
        Toast.makeText(context, response.getMessage(), 0).show();
        Intent intent = new Intent(homeFragment2.requireActivity(), SplashActivity.class);
        // Unlike the subscription observers, this one does not finish the current activity, so it
        // stays beneath the splash screen.
        homeFragment2.requireActivity().startActivity(intent);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
