/*
 * Shows each non-null paged list it receives in a three-column grid and binds the given adapter to
 * the recycler view.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.credits.CastDetailsPresenter;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

public final class GridListObserver implements Observer<PagedList> {
    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;
    public final CastDetailsPresenter adapter;

    public GridListObserver(HomeFragment2 fragment, RecyclerView recyclerView, CastDetailsPresenter adapter) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList rows) {
        // A null list is ignored, and the recycler view keeps its current layout and adapter.
        if (rows != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
            // The decoration is given the same column count as the layout manager, 3, and a
            // spacing of 0 dp converted to pixels.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx( fragment.requireActivity(), 0)));

            // The list is handed to the adapter before the adapter is attached to the view.
            adapter.submitList(rows);
            recyclerView.setAdapter(adapter);
        }
    }
}
