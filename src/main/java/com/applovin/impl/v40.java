package com.applovin.impl;

import android.content.Context;
import android.content.Intent;

import com.quareto.data.local.entity.Stream;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The home screen's local-notification step once the notified channel is loaded from the device
 * (app code parked under an SDK package name): the whole channel, as the server has it, goes with
 * the notification's extras ("movie") to NotificationHandlerService, which shows the notification
 * and opens the channel from it. A channel the server does not answer posts nothing.
 */
public final class v40 implements Consumer<Object> {
    public final Object receiver;
    public final Context context;
    public final Intent serviceIntent;
    public final String id;

    public v40(Object receiver, Context context, Intent serviceIntent, String id) {
        this.receiver = receiver;
        this.context = context;
        this.serviceIntent = serviceIntent;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        Stream stream = (Stream) value;
        serviceIntent.putExtra("name", stream.getName());
        serviceIntent.putExtra("poster_path", stream.getPosterPath());
        serviceIntent.putExtra("link", stream.getLink());
        app.repository.MediaRepository repository = ((app.home.NotificationBroadcastReceiver) receiver).fragment.dataManager;
        repository.api.getStream(stream.getId(), repository.settings.getSettings().key)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(channel -> context.startService(serviceIntent.putExtra("movie", channel)),
                        error -> logging.Logger2.log.e("channel %s not loaded: %s", id, error.getMessage()));
    }
}
