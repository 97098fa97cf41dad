package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;
import app.ui.browse.TabSelectionListener;

/**
 * An observer of the app's own screens (R8 parked it in this package). kind 4: a list of the
 * genre browse screen's sort tabs (TabSelectionListener), shown in the fragment's grid. kind 3:
 * the home screen's (HomeFragment2) answer about the user's subscription, shown in its drawer.
 * kind 5: the titles of the category picked in the built-in player's movie list (ServerLoadObserver).
 */
public final class a_2 implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 4:
                ((TabSelectionListener) owner).fragment.resultsAdapter.submitResults((PagedList) value);
                return;
            case 5: {
                // The titles of the category picked in the player's movie list.
                com.quareto.ui.player.activities.EasyPlexMainPlayer player =
                        ((com.quareto.ui.player.activities.ServerLoadObserver) owner).holder.listener.host.player;
                player.binding.rvMoviesList.setAdapter(player.movieListAdapter);
                player.movieListAdapter.submitList((PagedList) value);
                return;
            }
            case 3:
                ((app.home.HomeFragment2) owner).showSubscriptionStatus((com.quareto.data.model.auth.UserAuthInfo) value);
                return;
            default:
                throw new IllegalArgumentException("a_2 kind " + kind);
        }
    }
}
