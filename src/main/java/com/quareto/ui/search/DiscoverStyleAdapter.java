/*
 * Shows genres as cards, each with a name and a Glide-loaded image. Clicking a card hands the
 * holder and genre to GenreClickListener. Both genres and context start null and are filled in
 * from outside; LiveDataObserver type 0 sets them and then calls notifyDataSetChanged. Until then
 * the item count is 0, so no row binds. Each holder also carries a PagedList.Config for later
 * paged loading.
 */
package com.quareto.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;

import app.listeners2.ContentRepository;
import app.misc.GlideRequest;
import app.misc.GlideRequests;

import com.bumptech.glide.Glide;
import com.quareto.R;
import com.quareto.data.model.genres.Genre;

import databinding.RowDiscoverStyleBinding;

import java.util.List;

import app.repository.MediaRepository;

public class DiscoverStyleAdapter extends RecyclerView.Adapter {

    /**
     * Null until assigned. getItemCount treats that as zero rows.
     */
    public List<Genre> genres;
    public final p0_2<String> liveData = new p0_2<>();
    public final MediaRepository viewModel;
    /**
     * Passed to Glide.with during binding, so it must be set before any row binds.
     * LiveDataObserver assigns it together with genres.
     */
    public Context context;
    public final ContentRepository repository;

    public DiscoverStyleAdapter(MediaRepository viewModel, ContentRepository repository2) {
        new p0_2<>();
        this.viewModel = viewModel;
        this.repository = repository2;
    }

    @Override
    public final int getItemCount() {
        return genres != null ? genres.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MainViewHolder holder = (MainViewHolder) viewHolder;

        // Indexes genres directly. Safe only because getItemCount reports this same list's size.
        Genre currentItem = genres.get(position);
        RowDiscoverStyleBinding binding  = holder.binding;
        // The placeholder drawable shows while the genre image loads or when it fails to.
        binding.genreName.setText(currentItem.getName());

        ((GlideRequest) ((GlideRequests) Glide.with(context))
                .asDrawable()
                .load(currentItem.getImagePath()))
                .centerCrop()
                .placeholder(R.drawable.discover_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(binding.genreImage);

        // Each bind creates a fresh listener bound to this row's current genre.
        binding.card.setOnClickListener(new GenreClickListener(holder,currentItem));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reading these statics initializes the binding classes
        int flag = RowDiscoverStyleBinding.DEFAULT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflated without attaching, since RecyclerView adds the row itself.
        RowDiscoverStyleBinding binding = (RowDiscoverStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_discover_style, parent, false, null);
        return new MainViewHolder(binding);
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        /**
         * Config used for paged genre content opened from this row.
         */
        public final PagedList.Config config;
        public final RowDiscoverStyleBinding binding;
        /** The adapter the holder belongs to (the genre dialog reads its context and lists). */
        public final DiscoverStyleAdapter adapter = DiscoverStyleAdapter.this;

        public MainViewHolder(@NonNull RowDiscoverStyleBinding binding) {
            super(binding.getRoot());
            // Placeholders are enabled, and page size, prefetch distance and initial load hint are
            // all 12. The first load asks for 12 items, and the next page is requested within 12
            // items of the loaded edge.
            PagedList.Config.Builder builder = new PagedList.Config.Builder();
            builder.setEnablePlaceholders(true);
            builder.setPageSize(12);
            builder.setPrefetchDistance(12);
            builder.setInitialLoadSizeHint(12);
            config = builder.build();
            this.binding = binding;
        }
    }
}
