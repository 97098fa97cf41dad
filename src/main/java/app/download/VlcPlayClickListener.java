package app.download;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.quality.QualityOption;
import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

public final class VlcPlayClickListener implements View.OnClickListener {
    public final QualityListCallback owner;
    public final ArrayList sources;
    public final int position;
    public final History history;
    public final Dialog dialog;

    public VlcPlayClickListener(QualityListCallback owner, ArrayList sources, int pos, History history, Dialog dialog) {
        this.owner = owner;
        this.sources = sources;
        this.position = pos;
        this.history = history;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        final Dialog dialog = this.dialog;
        final QualityListCallback callback = this.owner;
        // Dereferences the callback so that a null owner throws NullPointerException before the
        // intent is built.
        callback.getClass();
        final Intent intent = new Intent("android.intent.action.VIEW");
        // position indexes the quality list, and a value outside it throws
        // IndexOutOfBoundsException.
        ny_2.g(((QualityOption) this.sources.get(this.position)).url, intent, "video/*", "org.videolan.vlc");
        // Title and poster come from the history entry, which must not be null.
        intent.putExtra("title",this.history.getTitle());
        intent.putExtra("poster", this.history.getPosterPath());
        Bundle headers = new Bundle();
        SerieDetailsActivity ctx = callback.owner.activity;
        iy_2.f(ctx.settings.getSettings().getUserAgent(), headers, "User-Agent");
        // The same headers bundle is attached under the Android HTTP headers extra and under a
        // plain "headers" key.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            ctx.startActivity(intent);
            // The dialog is hidden only after startActivity returns without throwing.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // VLC is not installed: open its store page instead
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", marketIntent, ctx, marketIntent);
        }
    }

}
