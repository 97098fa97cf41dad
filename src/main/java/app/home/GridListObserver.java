package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.castdetails.CastDetailsPresenter;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import b6.d0_2;
import b6.y_2;

/**
 * Fills the grid only when rows arrive; a null emission leaves the list and its adapter untouched.
 */
public final class GridListObserver implements Observer<y_2> {
    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;
    public final CastDetailsPresenter adapter;

    public GridListObserver(HomeFragment2 fragment, RecyclerView recyclerView, CastDetailsPresenter adapter) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(y_2 rows) {
        if (rows != null) {
            // The three columns here must match the span count given to the spacing decoration
            // below.
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx( fragment.requireActivity(), 0)));

            ((d0_2) adapter).f(rows);
            recyclerView.setAdapter(adapter);
        }
    }
}
