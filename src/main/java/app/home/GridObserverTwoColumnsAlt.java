/*
 * LiveData observer that behaves as GridObserverTwoColumns does: a non-null paged list is shown in
 * a two-column grid with 2 dp spacing through the fragment's channel adapter.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

public final class GridObserverTwoColumnsAlt implements Observer {

    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;

    public GridObserverTwoColumnsAlt(HomeFragment2 homeFragment2, RecyclerView recyclerView) {
        this.fragment = homeFragment2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment2 homeFragment2 = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        PagedList plan2 = (PagedList) obj;
        PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
        // For null, no layout manager, decoration or adapter is set, and the view keeps whatever
        // it showed before.
        if (plan2 != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(homeFragment2.requireActivity(), 2));
            // The column count passed to the decoration matches the grid's span count of 2.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPx(homeFragment2.requireActivity(), 2)));
            homeFragment2.channelAdapter.submitList(plan2);
            recyclerView.setAdapter(homeFragment2.channelAdapter);
            return;
        }
        homeFragment2.getClass();
    }
}
