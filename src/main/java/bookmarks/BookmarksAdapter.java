package bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;

/** The in-app browser's bookmarks, one row each (name and address); a tap returns it to the list screen (StreamingClickListener kind 1), a long press opens its menu (n_2). */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.ViewHolder> {

    /** The bookmark list's screen, which a row's tap and menu reach. */
    public interface ClickListener {
    }

    public final ClickListener listener;
    public final List<BrowserBookmark> items = new ArrayList<>();

    public BookmarksAdapter(ClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<BrowserBookmark> bookmarks) {
        items.clear();
        items.addAll(bookmarks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrowserBookmark bookmark = items.get(position);
        holder.name.setText(bookmark.name);
        holder.url.setText(bookmark.url);
        holder.itemView.setOnClickListener(new com.quareto.ui.streaming.StreamingClickListener(holder, listener, bookmark, 1));
        holder.itemView.setOnLongClickListener(v -> {
            androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(v.getContext(), v);
            menu.inflate(R.menu.bookmark_item_popup);
            menu.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.n_2(listener, bookmark));
            menu.show();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row: the bookmark's name and address. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView url;
        /** Whether the row is being picked for an edit rather than opened (the bookmark list never sets it). */
        public boolean selectionMode;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bookmark_name);
            url = itemView.findViewById(R.id.bookmark_url);
        }
    }
}
