/*
 * Shows a paged list of Media on the home screen in single-line rows with a circular poster, the
 * title and a red border for VIP items, with no VIP label. The adapter is built from a
 * FragmentActivity, which becomes its context. Rows diff by id and Media.equals, and each bind
 * attaches an OpenMediaHomeOnClickListener that can reach the adapter through the holder.
 */
package com.quareto.ui.streaming;

import databinding.ItemStreamingBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import compat.ResourceCompat;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

public class StreamingGenresHomeAdapter extends PagedListAdapter<Media, RecyclerView.ViewHolder> {

    public final Context context;
    public int vipColor = -1;
    public int normalColor = -1;

    /**
     * Items match when their ids are equal, so the old item's getId() must not be null; contents
     * are compared with Media.equals.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public final boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public final boolean areContentsTheSame(Media oldItem, Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The activity is kept as the context for image loading and colour lookups in every row.
     */
    public StreamingGenresHomeAdapter(FragmentActivity activity) {
        super(DIFF_CALLBACK);
        this.context = activity;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        public static final int NO_POSITION = 0;
        /** The owning adapter, read by the row's click listener. */
        public final StreamingGenresHomeAdapter adapter = StreamingGenresHomeAdapter.this;

        public final ItemStreamingBinding binding;

        public ItemViewHolder(@NonNull ItemStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Media item) {
            final Context context = StreamingGenresHomeAdapter.this.context;
            AppUtils.loadCircleImage(context, item.getPosterPath(), binding.image);
            // Both colours are reloaded into the adapter's shared fields on every bind.
            normalColor = ResourceCompat.getColor(context, R.color.white);
            vipColor = ResourceCompat.getColor(context, R.color.red_A700);
            // Example: getVip() of 1 gives the red_A700 border; 0 or any other value gives white.
            binding.image.setBorderColor(item.getVip() == 1 ? vipColor : normalColor);
            binding.title.setText(item.getName());
            // A new listener per bind captures the current item, so a recycled row opens what it
            // shows now.
            binding.itemLayout.setOnClickListener(new OpenMediaHomeOnClickListener(this, item));

        }

    }

    /**
     * Hands the item at this position in the current page list to the holder's bind.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind((Media) getItem(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemStreamingBinding itemBinding = ItemStreamingBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(itemBinding);
    }
}
