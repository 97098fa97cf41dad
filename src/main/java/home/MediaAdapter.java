/*
 * Holds its own copy of the titles and shows each as a one-line text row. setItems replaces the
 * copy and redraws every row, and each bind attaches a fresh details listener for that row's
 * title.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.DetailsClickListener;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles of mixed kinds (movies, series, anime, live channels): a tap opens the title's
 * details screen for its type (DetailsClickListener type 2).
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ItemViewHolder> {
    public final Context context;
    public final List<Media> items = new ArrayList<>();

    public MediaAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the row. The titles are copied, so later changes to the caller's list do
     * not reach the adapter until setItems runs again.
     */
    public void setItems(List<Media> media) {
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies
        // on.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The title shows when present, otherwise the name; for example, an item with a null title
        // and a name shows the name.
        Media media = items.get(position);
        ((TextView) holder.itemView).setText(media.getTitle() != null ? media.getTitle() : media.getName());
        // A new listener is set on each bind, since a recycled view would otherwise open the title
        // it showed before.
        holder.itemView.setOnClickListener(new DetailsClickListener(this, media, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
