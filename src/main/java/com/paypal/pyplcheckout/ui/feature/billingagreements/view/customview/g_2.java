package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import androidx.lifecycle.Observer;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 2: the anime of the
 * genre picked in the built-in player's genre list (EpisodeLoadObserver), shown in its row.
 */
public final class g_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 2) {
            throw new IllegalArgumentException("g_2 kind " + kind);
        }
        com.quareto.ui.player.activities.EasyPlexMainPlayer player =
                ((com.quareto.ui.player.activities.EpisodeLoadObserver) owner).holder.listener.host.player;
        player.binding.rvMoviesList.setAdapter(player.episodesAdapter);
        player.episodesAdapter.submitList((androidx.paging.PagedList) value);
    }
}
