package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.download.EpisodeAdapter;

/**
 * A click listener that R8 parked in this package. Kind 3 is the download button of a series
 * episode's mini play dialog: it downloads the episode of the row the dialog was opened from.
 */
public final class b_2 implements View.OnClickListener {

    public final EpisodeAdapter.StreamCallback holder;
    public final int kind;

    public b_2(EpisodeAdapter.StreamCallback holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.downloadEpisode();
    }
}
