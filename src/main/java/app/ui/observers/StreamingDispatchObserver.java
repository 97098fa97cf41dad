package app.ui.observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.paging.PagedList;

import app.listeners.CarouselAdapter;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.streaming.RelatedstreamingAdapter;
import com.quareto.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;

import ke.CommentListResponse;
import app.media.MediaItem2;
import details.PagedListHost;
import adapters.ServerAdapter;

import java.util.Collections;
import java.util.List;

import app.home.HomeFragment2;

/**
 * Same dispatch scheme: `kind` fixes the target and value types, and any kind outside 0–4 falls to
 * the default branch.
 */
public final class StreamingDispatchObserver implements Observer {
    public final int kind;
    public final Object target;

    public StreamingDispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                PayPalConversionRateInfoView.b((PayPalConversionRateInfoView) target, (String) o);
                break;
            case 1:
                CommentListResponse commentListResponse = (CommentListResponse) o;
                StreamingetailsActivity activityDetails = (StreamingetailsActivity) target;
                // A fresh adapter on every emission replaces earlier related items instead of
                // merging with them.
                activityDetails.relatedAdapter = new RelatedstreamingAdapter();
                // If the stored preference still equals its default, the task's activities are
                // finished. The rest of this branch still runs for the current emission.
                if (activityDetails.preferences.getString(activityDetails.preferenceKey, activityDetails.preferenceDefault)
                        .equals(activityDetails.preferenceDefault)) {
                    activityDetails.finishAffinity();
                }
                RelatedstreamingAdapter relatedAdapter = activityDetails.relatedAdapter;
                relatedAdapter.items = commentListResponse.getMediaList();
                relatedAdapter.context = activityDetails;
                relatedAdapter.notifyDataSetChanged();
                activityDetails.binding.relatedRecyclerView.setAdapter(activityDetails.relatedAdapter);
                activityDetails.binding.relatedRecyclerView.setHasFixedSize(true);
                activityDetails.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                activityDetails.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activityDetails, LinearLayoutManager.HORIZONTAL, false));
                activityDetails.binding.relatedRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(activityDetails, 0)));
                // The empty state follows the adapter's count, read after the new items are
                // assigned.
                if (activityDetails.relatedAdapter.getItemCount() == 0) {
                    activityDetails.binding.emptyRelatedView.setVisibility(View.VISIBLE);
                } else {
                    activityDetails.binding.emptyRelatedView.setVisibility(View.GONE);
                }
                break;
            case 2:
                PayPalCompoundHeaderView.f((PayPalCompoundHeaderView) target, (Boolean) o);
                break;
            case 3:
                PagedList model = (PagedList) o;
                PagedListHost.Loader observerHolder = (PagedListHost.Loader) target;
                observerHolder.this$0.viewModel.f(model);
                break;
            case 4:
                List list = (List) o;
                HomeFragment2 mainFragment = (HomeFragment2) target;
                // Collections.reverse works in place, so the list held by the LiveData is
                // reordered too. The adapter then shares that same instance.
                Collections.reverse(list);
                CarouselAdapter carouselAdapter = mainFragment.carouselAdapter;
                carouselAdapter.items = list;
                carouselAdapter.notifyDataSetChanged();
                mainFragment.binding.continueWatchingRecycler.setAdapter(mainFragment.carouselAdapter);
                // An empty list hides the section and resets the title to the plain label.
                if (list.isEmpty()) {
                    mainFragment.binding.continueWatchingLayout.setVisibility(View.GONE);
                    mainFragment.binding.continueWatchingTitle.setText(mainFragment.getString(R.string.continue_watching));
                } else {
                    // When "main_account" is false the account name is used; otherwise the user's
                    // name.
                    String profileName = Boolean.FALSE.equals(mainFragment.userPrefs.getBoolean("main_account", false))
                            ? mainFragment.authManager.getProfile().getName()
                            : mainFragment.authManager.getUserInfo().getName();
                    // A null name is treated as empty, which picks the plain label. The title then
                    // ends in a space, e.g. "<continue_watching> ". A name X gives
                    // "<continue_watching_profile> X".
                    if (profileName == null) {
                        profileName = "";
                    }
                    String section = profileName.isEmpty()
                            ? mainFragment.getString(R.string.continue_watching)
                            : mainFragment.getString(R.string.continue_watching_profile);
                    mainFragment.binding.continueWatchingTitle.setText(section + " " + profileName);
                    mainFragment.binding.continueWatchingLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                MediaItem2 mediaItem = (MediaItem2) o;
                EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) target;
                ServerAdapter serverAdapter = playerActivity.serverAdapter;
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
