/*
 * Receives paged lists from a LiveData and shows each non-null one in the given RecyclerView as a
 * three-column grid through the fragment's streamingGenresAdapter.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

public final class MoviesObserver implements Observer
{

	public final HomeFragment2 fragment;
	public final RecyclerView recyclerView;

	public MoviesObserver(final HomeFragment2 fragment, final RecyclerView recyclerView)
	{
		this.fragment = fragment;
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onChanged(final Object object)
	{
		// The LiveData must carry PagedList values, otherwise this cast throws ClassCastException.
		final PagedList media = (PagedList) object;
		final HomeFragment2 fragment = this.fragment;
		// A null list is ignored and the view is left as it was.
		if (media != null)
		{
			GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 3);
			recyclerView.setLayoutManager(layoutManager);
			// This runs on every non-null emission, so the layout manager is replaced and one more
			// spacing decoration is added each time.
			recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), 0)));
			// The list is handed to the adapter before the adapter is attached, so the grid
			// already has its items when it first draws.
			fragment.streamingGenresAdapter.submitList(media);
			recyclerView.setAdapter(fragment.streamingGenresAdapter);
		}
	}
}
