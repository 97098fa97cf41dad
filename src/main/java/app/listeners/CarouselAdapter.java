package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.History;

import java.util.List;

/**
 * The home screen's continue-watching row: one title per watched entry (items are set from
 * outside, newest first).
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ItemHolder> {

    public List<History> items;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        History history = items.get(position);
        holder.title.setText(history.getTitle());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
