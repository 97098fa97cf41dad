/*
 * Plays two roles through two untyped fields. As an error consumer, target is an info request and
 * extra a UUID. As a listener event, they are an event time and audio attributes for
 * onAudioAttributesChanged. Each instance must hold the types its role expects, or the casts throw
 * ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.UUID;

import nf.InfoCallback;
import downloads.InfoRequest;
import handlers.ErrorConsumer;

public final class ErrorCallbackAudioEvent implements ListenerSet.Event, ErrorConsumer {
    public final Object target;
    public final Object extra;

    public ErrorCallbackAudioEvent(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable)value;
        InfoRequest request = (InfoRequest)target;
        request.getClass();
        Log.e("d", "Getting info " + (UUID)extra + " error: " + Log.getStackTraceString(th));
        // Notify callbacks once nothing is pending anymore.
        if (request.pending.isEmpty()) {
            for (InfoCallback callback : request.callbacks) {
                // Null entries in callbacks are skipped, so the remaining callbacks are still
                // completed.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener)listener).onAudioAttributesChanged((AnalyticsListener.EventTime)target, (AudioAttributes)extra);
    }
}
