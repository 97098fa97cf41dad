/*
 * Carries two values for three roles: reporting a released audio decoder to analytics listeners,
 * turning a trailer link response into a playable option, and inserting a series into the
 * favorites table. Each method casts b and c to what its role needs.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;
import android.widget.Toast;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quareto.data.local.entity.Series;

import java.util.ArrayList;

import app.repository.MediaRepository;
import app.quality.QualityOption;
import hosts.LinkResolver;
import player.TrailerRequest;
import trailers.TrailerSource;

public final class b_2 implements ListenerSet.Event, qq.a_2, d8.l_2.b_2 {
    public final Object b;
    public final Object c;

    /**
     * Only the event time and decoder name are kept; invoke does not use the two time values.
     */
    public b_2(AnalyticsListener.EventTime eventTime, String value, long timeMs, long durationMs) {
        this.b = eventTime;
        this.c = value;
    }

    public b_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        ((AnalyticsListener) target).onAudioDecoderReleased((AnalyticsListener.EventTime) this.b, (String) this.c);
    }

    @Override // d8.l_2.b_2
    public void onResponse(Object response) {
        String json = (String) response;
        // The response must parse as a JSON object, and the link is read from its dlink member.
        JsonElement link = new Gson().fromJson(json, JsonObject.class).get("dlink");
        Context context = (Context) this.c;
        // A missing link, a JSON null link and an empty string all end with the same toast and no
        // callback.
        if (link == null || (link instanceof JsonNull)) {
            Toast.makeText(context, "Error loading trailer", 0).show();
            return;
        }
        String url = link.getAsString();
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "Error loading trailer", 0).show();
            return;
        }
        LinkResolver.Callback callback = ((TrailerRequest) (TrailerSource) this.b).callback;
        if (!url.isEmpty()) {
            // The link becomes one option labelled 720p, handed to the trailer request's callback
            // with false.
            ArrayList<QualityOption> options = new ArrayList<>();
            QualityOption option = new QualityOption();
            option.quality = "720p";
            option.url = url;
            options.add(option);
            callback.onResolved(options, false);
        } else {
            callback.onError();
        }
    }

    @Override // qq.a_2
    public void run() {
        ((MediaRepository) this.b).favoritesDao.insert((Series) this.c);
    }
}
