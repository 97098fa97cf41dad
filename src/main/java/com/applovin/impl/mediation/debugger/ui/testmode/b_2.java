package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.download.EpisodeAdapter;
import app.download.PremiumDownloadClickListener;

/**
 * A click listener that R8 parked in this package. Kind 3 is the download button of a series
 * episode's mini play dialog: the row's episode goes through the download gates
 * (PremiumDownloadClickListener: downloads on, the episode's flag, the access type).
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
        new PremiumDownloadClickListener(holder, holder.episode, holder.getBindingAdapterPosition()).onClick(view);
    }
}
