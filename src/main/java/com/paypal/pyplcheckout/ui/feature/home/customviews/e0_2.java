package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import app.home.HomeFragment2;

import com.quareto.data.model.auth.UserAuthInfo;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 2: the home screen's
 * (HomeFragment2) answer about the user's PayPal subscription, shown in its drawer. kind 3: the
 * titles of the genre picked in the built-in player's movie list (SeasonLoadObserver).
 */
public final class e0_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public e0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                // The titles of the genre picked in the player's movie list.
                com.quareto.ui.player.activities.EasyPlexMainPlayer player =
                        ((com.quareto.ui.player.activities.SeasonLoadObserver) owner).holder.listener.host.player;
                player.binding.rvMoviesList.setAdapter(player.moviesAdapter);
                player.moviesAdapter.submitList((androidx.paging.PagedList) value);
                return;
            }
            case 2:
                ((HomeFragment2) owner).showSubscriptionStatus((UserAuthInfo) value);
                return;
            default:
                throw new IllegalArgumentException("e0_2 kind " + kind);
        }
    }
}
