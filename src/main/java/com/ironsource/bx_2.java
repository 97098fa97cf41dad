package com.ironsource;

import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A click listener that R8 parked in this package. Kind 2 is the movie details screen's trailer
 * button: it opens the title's trailer (preview_path) in the embedded player.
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
        AppUtils.startTrailer(activity, media.getPreviewPath(), media.getTitle(), media.getBackdropPath(), activity.settings, null);
    }
}
