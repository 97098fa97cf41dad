/*
 * LiveData observer that lays out a non-null paged list in a two-column grid with 2 dp spacing and
 * shows it through the fragment's channel adapter. The latest-episodes dialog uses it.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

public final class GridObserverTwoColumns implements Observer {

    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;

    public GridObserverTwoColumns(HomeFragment2 homeFragment2, RecyclerView recyclerView) {
        this.fragment = homeFragment2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment2 homeFragment2 = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        PagedList plan2 = (PagedList) obj;
        PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
        // A null value leaves the recycler view untouched; the only step after the branch is a
        // getClass call on the fragment.
        if (plan2 != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(homeFragment2.requireActivity(), 2));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPx(homeFragment2.requireActivity(), 2)));
            // The list goes into the shared channel adapter before that adapter is attached to
            // this recycler view.
            homeFragment2.channelAdapter.submitList(plan2);
            recyclerView.setAdapter(homeFragment2.channelAdapter);
            return;
        }
        homeFragment2.getClass();
    }
}
