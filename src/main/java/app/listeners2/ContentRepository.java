package app.listeners2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * A paged grid of titles (the see-all lists, a genre's or a network's titles): each title's poster
 * and name, loaded page by page as the grid scrolls; a tap opens the title as in any home row.
 */
public class ContentRepository extends PagedListAdapter<Media, GenericAdapter.PosterHolder> {

    /** Titles are the same when their kind and id are. */
    public static final DiffUtil.ItemCallback<Media> SAME_TITLE = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media a, @NonNull Media b) {
            return a.getId().equals(b.getId()) && String.valueOf(a.getType()).equals(String.valueOf(b.getType()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media a, @NonNull Media b) {
            return a.equals(b) && String.valueOf(a.getDisplayTitle()).equals(String.valueOf(b.getDisplayTitle()));
        }
    };

    /** The row that binds the posters (it holds the screen's context). */
    private GenericAdapter row;

    public ContentRepository() {
        super(SAME_TITLE);
    }

    /** submitList under the name the genre section's see-all observer uses. */
    @SuppressWarnings("unchecked")
    public void updatePlan(PagedList plan) {
        submitList(plan);
    }

    /** submitList under the name the network dialog's observer (ProgressObserver kind 1) uses. */
    @SuppressWarnings("unchecked")
    public void setItems(PagedList plan) {
        submitList(plan);
    }

    /** submitList under the name the genre dialog's observer (SwitchingObserver kind 0) uses. */
    @SuppressWarnings("unchecked")
    public void submitItems(PagedList plan) {
        submitList(plan);
    }

    @NonNull
    @Override
    public GenericAdapter.PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        row = new GenericAdapter(parent.getContext());
        return new GenericAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relateds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenericAdapter.PosterHolder holder, int position) {
        row.bind(holder, getItem(position));
    }
}
