package app.ui.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.Download;

public final class WebVideoLaunchClickListener
        implements View.OnClickListener {

    public final DownloadPlaybackObserver owner;
    public final String url;
    public final Download download;
    public final Context context;
    public final Dialog dialog;

    public WebVideoLaunchClickListener(DownloadPlaybackObserver owner, String url, Download download, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.download = download;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        String mime = "video/*";
        ny_2.g(url, i, mime, "com.instantbits.cast.webvideo");
        i.putExtra("title", download.getTitle());
        i.putExtra("poster", download.getPoster());

        Bundle headers = new Bundle();
        // The user agent is read from the owner's holder at click time and packed into its own
        // Bundle.
        iy_2.f(owner.holder.outer.userAgent, headers, "User-Agent");
        // The header Bundle is put under two keys, the Android HTTP-headers extra and "headers",
        // so either reader finds it.
        i.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        i.putExtra("headers", headers);
        i.putExtra("secure_uri", true);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Player not installed: open its store page
            Intent intent = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.a_2.c("market://details?id=com.instantbits.cast.webvideo", intent, context, intent);
        }
        // Outside the try, so the dialog hides whether the launch succeeded or fell back.
        dialog.hide();
    }
}
