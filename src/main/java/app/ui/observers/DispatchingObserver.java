/*
 * A LiveData observer that picks its handler from a kind fixed at construction and casts target
 * and value to match. Kinds 0 to 2 forward to static methods on the target view. Kind 3 fills a
 * genre-sort fragment's spinner, kind 4 mirrors a watchlist status in a movie details screen, and
 * every other kind fills the player's server list.
 */
package app.ui.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.browse.GenresSortFragment;
import browse.GenresSpinnerListener;
import app.ui.listeners.ActionClickListener;

import com.quareto.R;
import com.quareto.data.model.genres.GenresByID;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance.AvailablePpBalanceView;

import adapters.ServerAdapter;
import watchlist.WatchlistResponse;
import app.media.MediaItem2;

public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Object target;

    public DispatchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onChanged(Object o) {
        // Kinds outside 0 to 4 all take the server-list branch.
        switch (kind) {
            case 0:
                PayPalConversionRateInfoView.c((PayPalConversionRateInfoView) target, (String) o);
                break;
            case 1:
                PayPalCompoundHeaderView.b((PayPalCompoundHeaderView) target, (UserState) o);
                break;
            case 2:
                AvailablePpBalanceView.a((AvailablePpBalanceView) target, (ContingencyEventsModel) o);
                break;
            case 3:
                GenresByID genresByID = (GenresByID) o;
                GenresSortFragment mFragment = (GenresSortFragment) target;
                // The close button listener (ActionClickListener kind 4) is attached on every
                // update, whether or not any genres came back.
                mFragment.binding.closeButton.setOnClickListener(
                        new ActionClickListener(mFragment, 4));
                // A null genre list throws NullPointerException. An empty list only shows the
                // empty view and leaves the spinner's previous items in place.
                if (!genresByID.getGenres().isEmpty()) {
                    mFragment.binding.emptyView.setVisibility(View.GONE);
                    mFragment.binding.genresSpinner.setItem(genresByID.getGenres());
                    mFragment.binding.genresSpinner.setOnItemSelectedListener(new GenresSpinnerListener(mFragment));
                } else {
                    mFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                WatchlistResponse okResponse2 = (WatchlistResponse) o;
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                // Only status 1 counts as listed. Any other value clears the flag and shows the
                // add icon, so the flag and the icon always change together.
                if (okResponse2.getStatus() == 1) {
                    activity.isResumed = true;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.isResumed = false;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                break;
            default:
                MediaItem2 mediaItem = (MediaItem2) o;
                EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) target;
                ServerAdapter serverAdapter = playerActivity.serverAdapter;
                // The adapter is filled with the item's children, the application context and the
                // api service before the refresh is requested. The same adapter instance is then
                // attached to the options list.
                serverAdapter.items = mediaItem.getChildren();
                serverAdapter.context = playerActivity.getApplicationContext();
                serverAdapter.apiService = playerActivity.apiService;
                serverAdapter.notifyDataSetChanged();
                serverAdapter.player = playerActivity.host;
                playerActivity.binding.mediaOptionsList.setAdapter(playerActivity.serverAdapter);
                break;
        }
    }
}
