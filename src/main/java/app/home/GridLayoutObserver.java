/*
 * LiveData observer that shows each delivered paged list in a three-column grid by submitting it
 * to the fragment's content adapter and attaching that adapter to the given recycler view.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

public final class GridLayoutObserver implements Observer {

    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;

    public GridLayoutObserver(HomeFragment2 homeFragment2, RecyclerView recyclerView) {
        this.fragment = homeFragment2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment2 homeFragment2 = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        // Unlike the two-column observers, this one has no null check, so a null value goes
        // straight to submitList.
        PagedList plan2 = (PagedList) obj;
        PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
        recyclerView.setLayoutManager(new GridLayoutManager(homeFragment2.requireActivity(), 3));
        // The spacing is 0 dp, so the three columns sit with no gap between them.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(homeFragment2.requireActivity(), 0)));
        // The list is submitted before the adapter is set on the view, so the adapter already
        // holds the data when it is attached.
        homeFragment2.contentRepository.submitList(plan2);
        recyclerView.setAdapter(homeFragment2.contentRepository);
    }
}
