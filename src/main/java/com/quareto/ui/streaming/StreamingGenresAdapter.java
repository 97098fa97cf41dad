/*
 * Shows a paged list of Media in two-line rows with a circular poster, the title and, for VIP
 * items, a red border and VIP label. PagedListAdapter diffs each new page list with DIFF_CALLBACK:
 * rows match by id and are redrawn when Media.equals reports a change. Binding happens in the
 * holder, which writes the adapter's shared colour fields and attaches an OpenMediaOnClickListener
 * that can reach the adapter through the holder.
 */
package com.quareto.ui.streaming;

import databinding.ItemStreamingTwolinesBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import compat.ResourceCompat;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

public class StreamingGenresAdapter extends PagedListAdapter<Media, RecyclerView.ViewHolder> {

    public final Context context;
    public int vipColor = -1;
    public int normalColor = -1;

    /**
     * Shared by all instances. Items are the same when their ids are equal, so the old item's
     * getId() must not be null; contents are compared with Media.equals.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public final boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public final boolean areContentsTheSame(Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The context serves colour lookups, image loading and the VIP text for every row.
     */
    public StreamingGenresAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public static final int NO_POSITION = 0;
        /** The owning adapter, read by the row's click listener. */
        public final StreamingGenresAdapter adapter = StreamingGenresAdapter.this;

        public final ItemStreamingTwolinesBinding binding;

        public ItemViewHolder(@NonNull ItemStreamingTwolinesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Media item) {
            final Context context = StreamingGenresAdapter.this.context;
            // Both colours are reloaded into the adapter's fields on each bind, so every holder
            // writes the same two shared values.
            normalColor = ResourceCompat.getColor(context, R.color.white);
            vipColor = ResourceCompat.getColor(context, R.color.red_A700);
            AppUtils.loadCircleImage(context, item.getPosterPath(), binding.image);
            // Example: getVip() of 1 gives the red border and a visible label; any other value
            // gives white and a GONE label.
            binding.image.setBorderColor(item.getVip() == 1 ? vipColor : normalColor);
            binding.title.setText(item.getName());
            // A fresh listener per bind holds the current item, so a recycled row opens what it
            // shows now.
            binding.itemLayout.setOnClickListener(new OpenMediaOnClickListener(this, item));
            binding.vipLabel.setText(item.getVip() == 1 ? context.getString(R.string.vip) : "");
            binding.vipLabel.setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Binding is delegated to the holder with the item at this position in the current page list.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind((Media) getItem(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemStreamingTwolinesBinding
                itemBinding = ItemStreamingTwolinesBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(itemBinding);
    }
}
