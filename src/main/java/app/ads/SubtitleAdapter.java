/*
 * A RecyclerView adapter that lists MediaItem2 entries. Each row shows "language - server" and,
 * for featured items, a badge. Tapping a row's title hands the holder and its item to
 * MultiActionClick along with the value 1. The public fields items, session, context, host and
 * request are never set inside this adapter; they are filled from outside. Other classes reach
 * them through SubtitleViewHolder.getAdapter.
 */
package app.ads;

import app.databinding.SubtitleRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

import java.util.List;

import app.details.MultiActionClick;
import app.media.MediaItem2;
import api.ApiService;
import app.playback.EasyPlexIntentBuilder;

public final class SubtitleAdapter extends RecyclerView.Adapter {
    public List<MediaItem2> items;
    public ApiService session;
    public Context context;
    public PlayerHost host;
    public EasyPlexIntentBuilder request;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until items is set.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        // Reads through the holder's adapter, which is this same adapter, so position indexes the
        // list that getItemCount measured.
        MediaItem2 datam = viewHolder.getAdapter().items.get(position);
        final SubtitleRowBinding binding = viewHolder.binding;
        binding.title.setText(datam.getLang() + " - " + datam.getServer());
        // Only a featured value of exactly 1 shows the badge. Setting GONE in every other case
        // clears the badge from recycled rows.
        if (datam.getFeatured() == 1) {
            binding.badge.setVisibility(View.VISIBLE);
        } else {
            binding.badge.setVisibility(View.GONE);
        }
        binding.title.setOnClickListener(new MultiActionClick(1, viewHolder, datam));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SubtitleRowBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.row_substitle, parent, false);
        return new SubtitleViewHolder(binding);
    }

    public final class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public final SubtitleRowBinding binding;
        public final SubtitleAdapter adapter = SubtitleAdapter.this;

        public SubtitleViewHolder(@NonNull SubtitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // The adapter that created this holder
        public SubtitleAdapter getAdapter() {
            return SubtitleAdapter.this;
        }
    }
}
