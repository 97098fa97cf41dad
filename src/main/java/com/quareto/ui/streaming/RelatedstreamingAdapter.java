/*
 * Binds a list of related Media items to rows showing a circular poster, the title and, for VIP
 * items, a red border; no VIP label is shown. The list and context are public fields set by
 * callers. Clicks go to RelatedStreamingClickListener, which receives the image view's context
 * rather than the adapter's context field.
 */
package com.quareto.ui.streaming;

import databinding.ItemStreamingBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import compat.ResourceCompat;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.List;

public class RelatedstreamingAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading and both colours; must be set before the first bind.
     */
    public Context context;

    /**
     * May be null, which gives zero rows.
     */
    public List<Media> items;

    public int vipColor = -1;
    public int normalColor = -1;


    public class StreamingViewHolder extends RecyclerView.ViewHolder {


        public static final int NO_POSITION = 0;

        public final ItemStreamingBinding binding;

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
        final Media item = items.get(position);
        final ItemStreamingBinding binding = holder.binding;
        // The click listener casts this to an Activity, so the row's views must have been inflated
        // with an Activity context.
        final Context context = binding.image.getContext();
        AppUtils.loadCircleImage(this.context, item.getPosterPath(), binding.image);
        normalColor = ResourceCompat.getColor(this.context, R.color.white);
        // Both colours are looked up again on every bind and stored in the adapter's fields.
        vipColor = ResourceCompat.getColor(this.context, R.color.red_A700);
        // Example: getVip() of 1 gives the red border; 0 or any other value gives white.
        binding.image.setBorderColor(item.getVip() == 1 ? vipColor : normalColor);
        binding.title.setText(item.getName());
        binding.itemLayout.setOnClickListener(new RelatedStreamingClickListener(context, item));

    }

}
