package app.ui.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.GenericAdapter;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.networks.Network;

/**
 * The browse grid: the titles (or networks) of the paged list last submitted, loaded page by page
 * as the grid scrolls; a title opens as in any home row.
 */
public class GenresAdapter extends RecyclerView.Adapter<GenericAdapter.PosterHolder> {

    /** Items are the same when they are the same title or network. */
    static final DiffUtil.ItemCallback<Object> SAME_ITEM = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object a, @NonNull Object b) {
            return a.getClass() == b.getClass() && (a instanceof Media
                    ? app.listeners2.ContentRepository.SAME_TITLE.areItemsTheSame((Media) a, (Media) b)
                    : ((Network) a).getId() == ((Network) b).getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object a, @NonNull Object b) {
            return areItemsTheSame(a, b) && a.equals(b);
        }
    };

    /** The paged list shown (AsyncPagedListDiffer): submitList takes a list of any item type. */
    public final class PagedListHelper {
        public final AsyncPagedListDiffer<Object> differ = new AsyncPagedListDiffer<>(GenresAdapter.this, SAME_ITEM);

        @SuppressWarnings("unchecked")
        public void submitList(PagedList list) {
            differ.submitList((PagedList<Object>) list);
        }
    }

    public final PagedListHelper pagedListHelper = new PagedListHelper();
    /** The row that binds the posters (it holds the screen's context). */
    private GenericAdapter row;

    /** Shows a loaded list in the grid (the sort spinner's observers hand it their list). */
    public void submitResults(PagedList list) {
        pagedListHelper.submitList(list);
    }

    /** The item at a position (it asks the list to load the pages around it). */
    public Object getItem(int position) {
        return pagedListHelper.differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return pagedListHelper.differ.getItemCount();
    }

    @NonNull
    @Override
    public GenericAdapter.PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        row = new GenericAdapter(parent.getContext());
        return new GenericAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relateds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenericAdapter.PosterHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof Network) {
            holder.title.setText(((Network) item).getName());
            holder.itemView.setOnClickListener(null);
        } else {
            row.bind(holder, (Media) item);
        }
    }
}
