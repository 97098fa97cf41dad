/*
 * Binds a plain list of Media items to RecyclerView rows, each showing a circular poster and the
 * title. VIP items also get a red border and a visible VIP label. The list and context are public
 * fields that callers set directly. A row click is handled by LatestStreamingClickListener, which
 * reaches the context through the holder's adapter reference.
 */
package com.quareto.ui.streaming;

import databinding.ItemStreamingBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import compat.ResourceCompat;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.List;

public class LatestStreamingAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports no rows; after replacing it the caller must
     * notify the adapter for the change to show.
     */
    public List<Media> items;

    /**
     * Used for colours, image loading, the VIP text and, through the click listener, for starting
     * the details screen; must be set before the first bind.
     */
    public Context context;

    /**
     * Stays -1 until the first bind, which reloads both colours from resources on every call.
     */
    public int vipColor = -1;

    public int normalColor = -1;

    public class StreamingViewHolder extends RecyclerView.ViewHolder {

        public static final int NO_POSITION = 0;
        public final ItemStreamingBinding binding;
        // Owning adapter, read by LatestStreamingClickListener
        final LatestStreamingAdapter adapter = LatestStreamingAdapter.this;

        public StreamingViewHolder(@NonNull ItemStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StreamingViewHolder streamingViewHolder = (StreamingViewHolder) holder;
        bind(streamingViewHolder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemStreamingBinding itemBinding = ItemStreamingBinding.inflate(layoutInflater,parent, false);
        return new StreamingViewHolder(itemBinding);

    }

    public void bind(StreamingViewHolder holder, final int position) {
        normalColor = ResourceCompat.getColor(context, R.color.white);
        vipColor = ResourceCompat.getColor(context, R.color.red_A700);

        final Media item = items.get(position);
        final ItemStreamingBinding binding = holder.binding;

        AppUtils.loadCircleImage(context, item.getPosterPath(), binding.image);
        // Example: getVip() of 1 gives the red border and the label; 0, 2 or any other value gives
        // white and hides it.
        binding.image.setBorderColor(item.getVip() == 1 ? vipColor : normalColor);
        binding.title.setText(item.getName());
        // A new listener is made on each bind and captures this row's item, so a recycled row
        // opens the item it shows now.
        binding.itemLayout.setOnClickListener(new LatestStreamingClickListener(holder, item));
        binding.vipLabel.setText(item.getVip() == 1 ? context.getString(R.string.vip) : "");
        // GONE rather than INVISIBLE lets the layout reclaim the label's space for non-VIP items.
        binding.vipLabel.setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);

    }


}
