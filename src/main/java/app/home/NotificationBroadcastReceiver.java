/*
 * Handles a local notification broadcast by making sure it carries a "tmdb" id, copying its extras
 * into an intent aimed at NotificationHandlerService, and running ParseAndFetchCallable on
 * RxJava's io scheduler with the result delivered on the Android main thread. The subscription is
 * added to the fragment's CompositeDisposable, so disposing that container cancels pending work.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callbacks.ServiceCallbackHandler;
import app.misc.AppUtils;

import com.applovin.impl.v40;
import com.quareto.ui.notifications.NotificationHandlerService;

import java.util.Objects;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {
    public final HomeFragment2 fragment;

    public NotificationBroadcastReceiver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        logging.Logger2.tag("TAG").d("Received local notification broadcast");
        String StringExtra = intent.getStringExtra("tmdb");
        // A missing or empty id is replaced by a generated one and written back into the incoming
        // intent before its extras are copied, so the service intent and both callbacks carry the
        // same id.
        if (StringExtra == null || StringExtra.isEmpty()) {
            StringExtra = String.valueOf(AppUtils.generateId());
            intent.putExtra("tmdb", StringExtra);
        }
        Intent intent1 = new Intent(context, NotificationHandlerService.class);
        // putExtras(intent) copies every extra of the broadcast, including the id set just above.
        intent1.putExtras(intent);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.fragment.disposables;
        ParseAndFetchCallable callable = new ParseAndFetchCallable(this, StringExtra);
        io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.fromCallable(callable);
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.rxjava3.core.Single subscribedOn = source.subscribeOn(scheduler);
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.rxjava3.core.Single observedOn = subscribedOn.observeOn(mainScheduler);
        // The success handler gets the receiver, context, service intent and id; the error handler
        // gets the same id.
        v40 onSuccess = new v40(this, context, intent1, StringExtra);
        ServiceCallbackHandler onError = new ServiceCallbackHandler(StringExtra, 9);
        io.reactivex.rxjava3.disposables.Disposable observer = observedOn.subscribe(onSuccess, onError);
        disposables.add(observer);
    }
}
