package com.amazon.device.ads;

import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * A task that R8 parked in this package. Kind 11 shows the filled movie details screen: the
 * content and the toolbar appear once the details are bound.
 */
public final class l0_2 implements Runnable {

    public final MovieDetailsActivity activity;
    public final int kind;

    public l0_2(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.scrollView.setVisibility(View.VISIBLE);
        activity.binding.appBar.setVisibility(View.VISIBLE);
    }
}
