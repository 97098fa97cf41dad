/*
 * One Observer class serving three unrelated LiveData sources, chosen by type. Type 0 feeds a
 * genre response into the discover screen's style adapter. Type 1 forwards a Boolean to the banner
 * view. Any other type reads a watchlist response and updates a details screen's favorite button
 * and loading flag. The target and the emitted value are cast to match type, so a mismatch throws
 * ClassCastException.
 */
package com.quareto.ui.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quareto.R;
import com.quareto.data.model.genres.Genre;
import com.quareto.data.model.genres.GenresByID;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;

import watchlist.WatchlistResponse;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public final Object target;
    public final int type;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // type is fixed at construction and decides both how target is cast and how obj is cast.
        switch (type) {
            case 0:
                GenresByID genresByID = (GenresByID) obj;
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                DiscoverStyleAdapter adapter = discoverFragment.styleAdapter;
                List<Genre> genres = genresByID.getGenres();
                FragmentActivity activity = discoverFragment.requireActivity();

                // genres and context are set before notifyDataSetChanged, so every rebind sees
                // both.
                adapter.genres = genres;
                adapter.context = activity;

                adapter.notifyDataSetChanged();
                break;

            case 1:
                Boolean isAgreementAccepted = (Boolean) obj;
                PayPalTopBannerView.c((PayPalTopBannerView) target, isAgreementAccepted);
                break;

            default:
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                AnimeDetailsActivity activity2 = (AnimeDetailsActivity) target;

                // Status 1 marks the title as already in the list and shows the in-favorite icon.
                // Any other value, for example 0, shows the add icon and clears loadingDone.
                if (watchlistResponse.getStatus() == 1) {
                    activity2.loadingDone = true;
                    activity2.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity2.loadingDone = false;
                    activity2.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                break;
        }
    }
}
