/*
 * Hands the chosen stream link to one specific external video app through a VIEW intent, with
 * title and poster from the watch-history entry and a header bundle built from the anime screen's
 * settings. The link is picked from the list by the stored position, and the settings are read at
 * click time. If no activity can handle the intent, a market details link for that same package is
 * opened instead.
 */
package app.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;

import java.util.ArrayList;

import app.quality.QualityOption;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final StreamResultCallback adapter;
    public final ArrayList links;
    public final int position;
    public final History history;

    public ExternalPlayerClickListener(StreamResultCallback _adapter, ArrayList _links, int _position, History _history) {
        this.adapter = _adapter;
        this.links = _links;
        this.position = _position;
        this.history = _history;
    }

    @Override
    public final void onClick(View view) {
        StreamResultCallback callback = this.adapter;
        callback.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        ArrayList arrayList = this.links;
        // The element at position must be a QualityOption; an out-of-range position throws
        // IndexOutOfBoundsException before anything starts.
        ny_2.g(((QualityOption) arrayList.get(this.position)).url, intent, "video/*", "com.instantbits.cast.webvideo");
        intent.putExtra("title", this.history.getTitle());
        intent.putExtra("poster", this.history.getPosterPath());
        Bundle bundle = new Bundle();
        AnimeDetailsActivity animeDetailsActivity = callback.observer.activity;
        iy_2.f(animeDetailsActivity.settingsProvider, bundle, "Referer");
        bundle.putString("User-Agent", animeDetailsActivity.settingsProvider.getSettings().getUserAgent());
        // The same bundle goes under two extra keys, so a player reading either key gets identical
        // headers.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("secure_uri", true);
        try {
            animeDetailsActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
            animeDetailsActivity.startActivity(intent2);
        }
    }
}
