/*
 * Sends the stream picked from a source list to an external video player app. The click builds a
 * VIEW intent for the chosen QualityOption's URL, adds the history entry's title and poster plus a
 * bundle of request headers, and starts it from the details activity reached through the
 * StreamResultCallback. If no installed app can take the intent, it opens the store listing for
 * the player package instead.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.ui.animes.StreamResultCallback;

import java.util.ArrayList;

import app.quality.QualityOption;

public final class ExternalPlayerClick implements View.OnClickListener {
    public final StreamResultCallback animeAdapter;
    public final ArrayList sources;
    public final int index;
    public final History history;
    public final Dialog dialog;

    public ExternalPlayerClick(StreamResultCallback handler, ArrayList sources, int index, History history, Dialog dialog) {
        this.animeAdapter = handler;
        this.sources = sources;
        this.index = index;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog currentDialog = this.dialog;
        StreamResultCallback handler = this.animeAdapter;

        Intent mxPlayerInent = new Intent(Intent.ACTION_VIEW);

        // index must fall inside sources and point at a QualityOption, or the get or the cast
        // throws before any activity starts.
        ny_2.g(((QualityOption) sources.get(index)).url, mxPlayerInent, "video/*", "com.mxtech.videoplayer.ad");
        mxPlayerInent.putExtra(
                "title",
                history.getTitle()
        );
        mxPlayerInent
                .putExtra(
                        "poster",
                        history.getPosterPath()
                );

        // The same headers bundle is put under two extra keys, the platform HTTP headers key and a
        // plain "headers" key, so a receiver reading either name finds it.
        Bundle headers = new Bundle();
        iy_2.f(handler.sourceObserver.detailsActivity.settingsProvider, headers, "User-Agent");
        mxPlayerInent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        mxPlayerInent.putExtra("headers", headers);
        mxPlayerInent.putExtra("secure_uri", true);
        try {
            handler.sourceObserver.detailsActivity.startActivity(mxPlayerInent);
            // The dialog is hidden rather than dismissed, and only after a successful start; on
            // the store fallback it stays visible.
            currentDialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent activity = new Intent(Intent.ACTION_VIEW);
            activity.setData(Uri.parse(
                    "market://details?id=" + "com.mxtech.videoplayer.ad"
            ));
            handler.sourceObserver.detailsActivity.startActivity(activity);
        }
    }
}
