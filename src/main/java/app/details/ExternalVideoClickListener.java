package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.download.QualityListCallback;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;

/**
 * branch 0 expects a StreamResultCallback owner and launches from the anime details screen.
 * Any other value expects a QualityListCallback and the series screen. Each names a different
 * player package in the intent.
 */
public final class ExternalVideoClickListener implements View.OnClickListener {
    public final MediaDialogPresenter.MediaDialogCallback owner;
    public final ArrayList links;
    public final History history;
    public final Dialog dialog;
    public final int position;
    public final int branch;

    /**
     * The owner's runtime type must match the branch: 0 casts it to StreamResultCallback, anything
     * else to QualityListCallback. A mismatch throws ClassCastException at click time, not here.
     */
    public ExternalVideoClickListener(MediaDialogPresenter.MediaDialogCallback listener, ArrayList arrayList, int position, History history, Dialog dialog, int branch) {
        this.branch = branch;
        this.owner = listener;
        this.links = arrayList;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                Dialog dialog = this.dialog;
                StreamResultCallback callback = (StreamResultCallback) this.owner;
                callback.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // position indexes links, whose elements must be QualityOption instances; an
                // out-of-range value throws before the intent exists.
                ny_2.g(((QualityOption) this.links.get(this.position)).url, intent, "video/*", "org.videolan.vlc");
                intent.putExtra("title", this.history.getTitle());
                intent.putExtra("poster", this.history.getPosterPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = callback.observer.activity;
                // Only the User-Agent goes into the bundle, read from the anime screen's settings
                // at click time, so a settings change between opening the dialog and clicking
                // takes effect.
                iy_2.f(animeDetailsActivity.settingsProvider.getSettings().getUserAgent(), bundle, "User-Agent");
                // The bundle is attached under two extra keys, so either key gives a player the
                // same headers.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // hide() runs only after startActivity returns without throwing, and it keeps
                    // the dialog object rather than dismissing it.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // The fallback uses the same package string as the launch intent; a_2.c
                    // receives the market link, the new intent twice and the activity, and the
                    // dialog is left showing.
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", intent2, animeDetailsActivity, intent2);
                    return;
                }
            default:
                Dialog dialog2 = this.dialog;
                QualityListCallback qualityListCallback = (QualityListCallback) this.owner;
                qualityListCallback.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW");
                // This branch differs from branch 0 only in the player package, the
                // SerieDetailsActivity that launches, and that screen's settings field used for
                // the User-Agent.
                ny_2.g(((QualityOption) this.links.get(this.position)).url, intent3, "video/*", "com.mxtech.videoplayer.ad");
                intent3.putExtra("title", this.history.getTitle());
                intent3.putExtra("poster", this.history.getPosterPath());
                Bundle bundle2 = new Bundle();
                SerieDetailsActivity serieDetailsActivity = qualityListCallback.owner.activity;
                iy_2.f(serieDetailsActivity.settings.getSettings().getUserAgent(), bundle2, "User-Agent");
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    serieDetailsActivity.startActivity(intent3);
                    dialog2.hide();
                    return;
                } catch (ActivityNotFoundException e2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.a_2.c("market://details?id=com.mxtech.videoplayer.ad", intent4, serieDetailsActivity, intent4);
                    return;
                }
        }
    }
}
