/*
 * Puts each delivered paged list of titles into the row adapter's shared repository and shows it
 * in a three-column grid on the given view.
 */
package cast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import androidx.paging.PagedList;

/** Shows the loaded titles of the language sheet in a three-column grid. */
public final class GenreMediaObserver implements Observer<PagedList> {
    public final CastAdapter.CastViewHolder holder;
    public final RecyclerView recyclerView;

    public GenreMediaObserver(CastAdapter.CastViewHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(PagedList plan) {
        // The adapter is reached through the holder, whose field keeps the row's outer instance.
        CastAdapter adapter = holder.this$0;
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.context, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(adapter.context, 0)));
        // The one repository takes the new list before it is attached, so the grid shows the
        // latest delivered list.
        adapter.repository.setItems(plan);
        recyclerView.setAdapter(adapter.repository);
    }
}
