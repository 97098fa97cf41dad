/*
 * Pushes each observed value change into the owner chosen at construction: storing a new paged
 * list in a content repository, rebinding the discover screen's search suggestions, or handing new
 * state to one of two payment views. Both the owner and the value are cast to the types the kind
 * expects, so a mismatched kind fails on the first change.
 */
package app.misc;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import androidx.paging.PagedList;
import app.listeners2.ContentRepository;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.search.DiscoverFragment;
import com.quareto.ui.search.SearchAdapter;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardBody;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;

import java.util.List;

/**
 * Owner and value types depend on kind: 0 is ContentRepository with PagedList, 1 is DiscoverFragment
 * with CommentListResponse, 2 is PayPalAddCardBody with AddCardLoadingState, and any other value
 * is PayPalTopBannerView with Boolean.
 */
public final class LiveDataChangeObserver implements Observer {
    /**
     * Decides both how owner is cast and how each incoming value is cast; any value other than 0,
     * 1 or 2 takes the default branch.
     */
    public final int kind;
    public final Object owner;

    public LiveDataChangeObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                PagedList monetizationPlan = (PagedList) value;
                ContentRepository contentRepository = (ContentRepository) owner;

                // A null list is ignored and updatePlan only runs for a non-null value.
                if (monetizationPlan != null) {
                    contentRepository.updatePlan(monetizationPlan);
                } else {
                    return;
                }
                break;
            }
            case 1: {
                ke.CommentListResponse commentListResponse = (ke.CommentListResponse) value;

                DiscoverFragment discoverFragment = (DiscoverFragment) owner;
                SearchAdapter suggestionAdapter = discoverFragment.searchAdapter;
                // The media list is taken from the response and assigned to the adapter together
                // with the fragment's activity and settings.
                List<Media> media = commentListResponse.getMediaList();
                FragmentActivity requireActivity = discoverFragment.requireActivity();
                api.ApiService settingsProvider = discoverFragment.settings;

                suggestionAdapter.media = media;
                suggestionAdapter.context = requireActivity;
                suggestionAdapter.urlProvider = settingsProvider;

                // notifyDataSetChanged rebinds every row, since the whole media list was swapped
                // rather than changed item by item.
                suggestionAdapter.notifyDataSetChanged();
                break;
            }

            case 2: {
                AddCardLoadingState loadingState = (AddCardLoadingState) value;
                PayPalAddCardBody.b((PayPalAddCardBody) owner, loadingState);
                break;
            }
            default: {
                // The value is cast to Boolean and passed on unchanged, null included.
                Boolean bool = (Boolean) value;
                PayPalTopBannerView payPalTopBannerView = (PayPalTopBannerView) owner;
                PayPalTopBannerView.d(payPalTopBannerView, bool);
            }
        }
    }
}
