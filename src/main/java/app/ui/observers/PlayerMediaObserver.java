/*
 * A LiveData observer that runs one of several handlers chosen by its construction-time kind.
 * Kinds 0 to 2 forward to static view and fragment methods, kind 3 submits a paged list to a genre
 * fragment's adapter, and any other kind loads a media item's videos into the player's subtitle
 * list.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment2;
import com.paypal.pyplcheckout.ui.feature.threeds.ThreeDSTopBanner;

import browse.GenresSpinnerListener;

import app.ads.SubtitleAdapter;

public final class PlayerMediaObserver implements Observer {
    public final int kind;
    public final Object target;

    public PlayerMediaObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                PayPalConversionRateInfoView.a((PayPalConversionRateInfoView) target, (String) o);
                break;
            case 1:
                PayPalCompoundHeaderView.d((PayPalCompoundHeaderView) target, (ContingencyEventsModel) o);
                break;
            case 2:
                HomeFragment2.t((HomeFragment2) target, (ThreeDSTopBanner) o);
                break;
            case 3:
                // Unlike a null check elsewhere, this branch passes a null list straight to
                // submitResults.
                PagedList setPlan = (PagedList) o;
                GenresSpinnerListener adapter = (GenresSpinnerListener) target;
                adapter.fragment.getAdapter().submitResults(setPlan);
                break;
            default:
                Media media2 = (Media) o;
                EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) target;
                SubtitleAdapter subtitleAdapter = playerActivity.subtitleAdapter;
                // The adapter receives the videos, the api service as session and the activity
                // itself as context; setAdapter is then called with that same instance.
                subtitleAdapter.items = media2.getVideos();
                subtitleAdapter.session = playerActivity.apiService;
                subtitleAdapter.context = playerActivity;
                subtitleAdapter.notifyDataSetChanged();
                // notifyDataSetChanged only schedules rebinding, so host, set after it, is
                // present when rows bind.
                subtitleAdapter.host = playerActivity.host;
                playerActivity.binding.mediaOptionsList.setAdapter(playerActivity.subtitleAdapter);
                break;
        }
    }
}
