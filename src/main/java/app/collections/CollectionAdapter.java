/*
 * Binds a list of MediaCollection items into a RecyclerView row: each item view, inflated from
 * item_relateds, shows the collection's name in its title and its poster loaded by
 * AppUtils.loadImage into its image. The list and context are public fields that callers assign;
 * assigning a new list does not refresh the row by itself, since RecyclerView rebinds only after a
 * notify call.
 */
package app.collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.model.collections.MediaCollection;

import java.util.List;

/**
 * The home screen's collections row: each collection's poster and name. items and activity are
 * set from outside (HomeDataObserver, ListObserver); a null list shows nothing.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    public List<MediaCollection> items;
    public Context activity;

    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // False leaves attaching to the RecyclerView; with true the inflater would return the
        // parent, and the holder would wrap the wrong view.
        return new CollectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relateds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
        // Safe without a null check because getItemCount is 0 while items is null, so no position
        // is bound then.
        MediaCollection collection = items.get(position);
        holder.title.setText(collection.getName());
        AppUtils.loadImage(activity, collection.getPosterPath(), holder.image);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class CollectionHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        /**
         * Looks both views up once per holder, so each bind only sets text and image.
         */
        public CollectionHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
