package app.ui.browse;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.Plan2;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.networks.Network;

/** The browse grid: one row per title (or network) of the paged list last submitted. */
public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.ItemHolder> {

    /** Holds the submitted paged list and refreshes the grid (AsyncPagedListDiffer's part). */
    public final class PagedListHelper {
        public Plan2 currentList;

        public void submitList(Plan2 list) {
            currentList = list;
            notifyDataSetChanged();
        }
    }

    public final PagedListHelper pagedListHelper = new PagedListHelper();

    /** submitResults under the name the player's genre list uses. */
    public void submitGenres(Plan2 list) {
        submitResults(list);
    }

    /** Shows a loaded list in the grid (the sort spinner's observers hand it their list). */
    public void submitResults(Plan2 list) {
        pagedListHelper.submitList(list);
    }

    public Object getItem(int position) {
        return pagedListHelper.currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return pagedListHelper.currentList == null ? 0 : pagedListHelper.currentList.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof Media) {
            Media media = (Media) item;
            holder.name.setText(media.getName() != null ? media.getName() : media.getTitle());
        } else if (item instanceof Network) {
            holder.name.setText(((Network) item).getName());
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        ItemHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
