/*
 * Adapter for a row of upcoming titles. onCreateViewHolder inflates item_upcoming into a
 * PremiumClickHandler that keeps its image, title and trailer views. onBindViewHolder fills those
 * views from the item at that position and wires the trailer button.
 */
package app.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.home.ActionClickListener2;

import com.bumptech.glide.Glide;
import com.quareto.R;
import com.quareto.data.model.upcoming.Upcoming;

import java.util.List;

/**
 * The home screen's upcoming row: each title with its backdrop and a button that plays its
 * trailer (ActionClickListener2, kind 1).
 */
public class PremiumHandler extends RecyclerView.Adapter<PremiumHandler.PremiumClickHandler> {

    /**
     * Set from outside. While it is null the row shows nothing, because getItemCount returns 0.
     */
    public List<Upcoming> items;
    public ApiService apiService;

    @NonNull
    @Override
    public PremiumClickHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming, parent, false);
        return new PremiumClickHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumClickHandler holder, int position) {
        Upcoming upcoming = items.get(position);
        Context context = holder.itemView.getContext();
        holder.title.setText(upcoming.getTitle());
        // Glide loads the backdrop asynchronously, and a new load into the same recycled view
        // replaces that view's earlier request.
        Glide.with(context).load(upcoming.getBackdropPath()).into(holder.image);
        // A new listener is built on every bind, so the button acts on the title bound now and not
        // on one from an earlier use of the recycled holder.
        holder.trailer.setOnClickListener(new ActionClickListener2(holder, upcoming, context, 1));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class PremiumClickHandler extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final View trailer;

        public PremiumClickHandler(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.upcoming_image);
            title = itemView.findViewById(R.id.upcoming_title);
            trailer = itemView.findViewById(R.id.upcoming_trailer);
        }

        /**
         * Gives code that holds only the holder a way back to the adapter instance that created
         * it.
         */
        public PremiumHandler getAdapter() {
            return PremiumHandler.this;
        }
    }
}
