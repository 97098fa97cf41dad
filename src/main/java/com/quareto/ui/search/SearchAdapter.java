/*
 * Binds media search results into item_suggest2 rows. media, context and urlProvider are assigned
 * from outside; the count is 0 while media is null. Each bind loads the backdrop and poster,
 * falling back to the default image from urlProvider's settings when a path is null or empty. It
 * then fills text and rating according to the item's type string. Streaming items swap the two
 * images and hide the rating and label. Tapping a row hands the holder and item to
 * SearchItemClickListener.
 */
package com.quareto.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GlideRequest;
import app.misc.GlideRequests;

import com.bumptech.glide.Glide;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import databinding.ItemSuggest2Binding;

import java.util.List;

import api.ApiService;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * Null means no rows. Replacing it needs a notify call to refresh the list.
     */
    public List<Media> media;
    /**
     * Used for image loading and string resources during binding, so it must be set before rows
     * bind.
     */
    public Context context;
    /**
     * Supplies the default media image from its settings whenever an item lacks a backdrop or
     * poster path.
     */
    public ApiService urlProvider;

    public SearchAdapter() {
    }

    @Override
    public final int getItemCount() {
        return media != null ? media.size() : 0;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // Reading these statics initializes the binding classes
        int flag = ItemSuggest2Binding.DEFAULT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        ItemSuggest2Binding mItemSuggest2Binding = (ItemSuggest2Binding) ViewDataBinding.inflateInternal(mLayoutInflater, R.layout.item_suggest2, parent, false, null);
        return new SearchViewHolder(mItemSuggest2Binding);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        // Indexes media directly. Valid because getItemCount reports this list's size.
        Media mediaObj = media.get(position);

        String imageUrl = mediaObj.getBackdropPath();
        String posterUrl = mediaObj.getPosterPath();

        ItemSuggest2Binding mItemSuggest2Binding = holder.binding;
        // A null or empty backdrop path both fall back to the default image. For example, "" loads
        // the settings image instead.
        if(imageUrl != null && !mediaObj.getBackdropPath().isEmpty()){
            AppUtils.loadImage(context, mediaObj.getBackdropPath(), mItemSuggest2Binding.backdrop);
        }else {
            AppUtils.loadImageWithPlaceholder(
                    context,
                    urlProvider.getSettings().getDefaultMediaImage(),
                    mItemSuggest2Binding.backdrop
            );
        }

        // The poster fallback builds the Glide request directly, with an episode placeholder and a
        // cross-fade, rather than going through AppUtils.
        if(posterUrl != null && !mediaObj.getPosterPath().isEmpty()){
            AppUtils.loadImage(context, mediaObj.getPosterPath(), mItemSuggest2Binding.poster);
        }else {
            ((GlideRequest) ((GlideRequests) Glide.with(context))
                    .asDrawable()
                    .load(urlProvider.getSettings().getDefaultMediaImage()))
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(mItemSuggest2Binding.poster);
        }
        mItemSuggest2Binding.subtitle.setText(mediaObj.getSubtitle());
        // Visibility is reset on every bind because holders are recycled. A row last used for a
        // Streaming item has these views GONE, and without the reset a later movie in the same
        // holder would keep them hidden.
        mItemSuggest2Binding.ratingBar.setVisibility(View.VISIBLE);
        mItemSuggest2Binding.ratingContainer.setVisibility(View.VISIBLE);
        mItemSuggest2Binding.label.setVisibility(View.VISIBLE);

        // The comparisons are case-sensitive: "Streaming" is capitalized, and the other types are
        // lowercase. A type matching none of them, such as "Movie", sets no title, overview or
        // type text, so a recycled row keeps the previous item's text.
        if("Streaming".equals(mediaObj.getType())){
            // Streaming rows show the poster in the backdrop view and the backdrop in the poster
            // view, overriding the loads made above.
            String coverUrl = mediaObj.getPosterPath();

            if(coverUrl != null && !mediaObj.getPosterPath().isEmpty()){
                AppUtils.loadImage(context, mediaObj.getPosterPath(), mItemSuggest2Binding.backdrop);
            }else{
                AppUtils.loadImageWithPlaceholder(
                        context,
                        urlProvider.getSettings().getDefaultMediaImage(),
                        mItemSuggest2Binding.backdrop
                );
            }

            if(mediaObj.getBackdropPath() != null && !mediaObj.getBackdropPath().isEmpty()){
                AppUtils.loadImage(context, mediaObj.getBackdropPath(), mItemSuggest2Binding.poster);
            }else{
                AppUtils.loadImageWithPlaceholder(
                        context,
                        urlProvider.getSettings().getDefaultMediaImage(),
                        mItemSuggest2Binding.poster
                );
            }
            mItemSuggest2Binding.title.setText(mediaObj.getName());
            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            mItemSuggest2Binding.typeText.setText(context.getResources().getString(R.string.streaming));

            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            mItemSuggest2Binding.ratingBar.setVisibility(View.GONE);
            // The rating text is still set, although its container is hidden just below.
            mItemSuggest2Binding.ratingText.setText(String.valueOf(mediaObj.getVoteAverage()));
            mItemSuggest2Binding.ratingContainer.setVisibility(View.GONE);
            // Streaming rows never show the label, so the text set below does not appear.
            mItemSuggest2Binding.label.setVisibility(View.GONE);

            if (mediaObj.getLabel() != null) {
                mItemSuggest2Binding.label.setText(mediaObj.getLabel());
            } else {
                mItemSuggest2Binding.label.setVisibility(View.GONE);
            }
        }else if("anime".equals(mediaObj.getType())){
            mItemSuggest2Binding.title.setText(mediaObj.getName());
            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            mItemSuggest2Binding.typeText.setText(context.getResources().getString(R.string.animes));

            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            // The bar gets half the vote average. For example, 8.0 gives 4.0 on the bar, while the
            // text shows 8.0.
            mItemSuggest2Binding.ratingBar.setRating(mediaObj.getVoteAverage() / 2.0f);
            mItemSuggest2Binding.ratingText.setText(String.valueOf(mediaObj.getVoteAverage()));

            // A null label hides the view. Otherwise it stays visible from the reset above.
            if (mediaObj.getLabel() != null) {
                mItemSuggest2Binding.label.setText(mediaObj.getLabel());
            } else {
                mItemSuggest2Binding.label.setVisibility(View.GONE);
            }

        }else if("movie".equals(mediaObj.getType())){
            mItemSuggest2Binding.title.setText(mediaObj.getName());
            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            mItemSuggest2Binding.typeText.setText(context.getResources().getString(R.string.movies));

            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            // Same rating mapping as anime: half the vote average on the bar, the full value as
            // text.
            mItemSuggest2Binding.ratingBar.setRating(mediaObj.getVoteAverage() / 2.0f);
            mItemSuggest2Binding.ratingText.setText(String.valueOf(mediaObj.getVoteAverage()));

            if (mediaObj.getLabel() != null) {
                mItemSuggest2Binding.label.setText(mediaObj.getLabel());
            } else {
                mItemSuggest2Binding.label.setVisibility(View.GONE);
            }
        }else if("serie".equals(mediaObj.getType())) {
            mItemSuggest2Binding.title.setText(mediaObj.getName());
            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            mItemSuggest2Binding.typeText.setText(context.getResources().getString(R.string.series));

            mItemSuggest2Binding.overview.setText(mediaObj.getOverview());
            // Same rating mapping as anime and movie.
            mItemSuggest2Binding.ratingBar.setRating(mediaObj.getVoteAverage() / 2.0f);
            mItemSuggest2Binding.ratingText.setText(String.valueOf(mediaObj.getVoteAverage()));

            if (mediaObj.getLabel() != null) {
                mItemSuggest2Binding.label.setText(mediaObj.getLabel());
            } else {
                mItemSuggest2Binding.label.setVisibility(View.GONE);
            }
        }

        // A fresh listener per bind keeps a recycled row tied to the item it currently shows.
        mItemSuggest2Binding.rootLayout.setOnClickListener(new SearchItemClickListener(holder,mediaObj));
    }


    /**
     * Holds the row binding for reuse across binds.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final ItemSuggest2Binding binding;
        /** The adapter the holder belongs to (its context opens the details screens). */
        public final SearchAdapter adapter = SearchAdapter.this;

        public SearchViewHolder(@NonNull ItemSuggest2Binding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
