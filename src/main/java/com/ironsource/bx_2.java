package com.ironsource;

import android.view.View;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.DeviceUtils;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A click listener that R8 parked in this package. Kind 2 is the movie details screen's trailer
 * button: it plays the title's trailer (its trailer link, else its preview) in the embedded
 * player, as the series screen's trailer button does. With "wifi_check" on, a mobile connection
 * gets the Wi-Fi dialog instead; a title without a trailer gets the no-trailer dialog.
 */
public final class bx_2 implements View.OnClickListener {

    public final int kind;
    public final MovieDetailsActivity activity;
    public final Media media;

    public bx_2(int kind, MovieDetailsActivity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        String link = media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty() ? media.getTrailerUrl() : media.getPreviewPath();
        if (activity.preferences.getBoolean("wifi_check", false) && DeviceUtils.isOnMobileData(activity)) {
            AppDialogs.showWifiDialog(activity);
        } else if (link == null || link.isEmpty()) {
            AppDialogs.showNoTrailerDialog(activity);
        } else {
            AppUtils.startTrailer(activity, link, media.getTitle(), media.getBackdropPath(), activity.settings, null);
        }
    }
}
