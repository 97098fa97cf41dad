/*
 * Feeds a RecyclerView with related titles, one data-bound card per Media. setItems swaps the list
 * and redraws every row; a null list counts as zero rows, so binding never runs before items
 * arrive. Each new holder inflates item_relateds, attaches the shared UiStateModel, sets its
 * isLoading flag from the card style setting and styles the card from that flag. Each bind then
 * fills in title, subtitle, premium badge, poster, rating and a click handler.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;
import app.misc.AppUtils;
import app.misc.UiStateModel;
import databinding.RelatedItemBinding;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import api.ApiService;

import java.util.List;

public final class RelatedItemsAdapter extends RecyclerView.Adapter
{
    public final ApiService settings;
    public final UiStateModel viewModel;
    /**
     * Null until setItems is first called.
     */
    public List<Media> mediaList;
    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final RelatedItemBinding binding;

        public RelatedViewHolder(@NonNull RelatedItemBinding relatedItemBinding) {
            super(relatedItemBinding.getRoot());
            this.binding = relatedItemBinding;
        }
    }

    public RelatedItemsAdapter(UiStateModel viewModel, ApiService settings) {
        this.settings = settings;
        this.viewModel = viewModel;
    }

    /** Shows these titles in place of the earlier ones. */
    public void setItems(List<Media> items) {
        this.mediaList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mediaList != null) {
            return mediaList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RelatedViewHolder holder = (RelatedViewHolder) viewHolder;
        Media model = mediaList.get(i);
        RelatedItemBinding binding = holder.binding;
        Context context = binding.image.getContext();
        // A null entry returns before any view is touched, so a recycled card keeps whatever it
        // showed before.
        if (model == null) {
            return;
        }
        // Movies use the title field and anime and series use the name field; any other type
        // leaves the title text unchanged.
        if ("movie".equals(model.getType())) {
            binding.title.setText(model.getTitle());
        } else if ("anime".equals(model.getType())) {
            binding.title.setText(model.getName());
        } else if ("serie".equals(model.getType())) {
            binding.title.setText(model.getName());
        }
        if (model.getSubtitle() != null) {
            binding.subtitle.setText(model.getSubtitle());
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // Any premium value other than 1 hides the badge.
        int premiumVisibility = model.getPremium() == 1 ? View.VISIBLE : View.GONE;
        binding.premiumBadge.setVisibility(premiumVisibility);

        AppUtils.loadImage(context, model.getPosterPath(), binding.image);

        AppUtils.setRating(binding.rating, model.getVoteAverage());

        // A new listener is set on each bind, replacing the one from the view's previous item.
        binding.itemLayout.setOnClickListener(new ActionClickListener3(2, model, context));

        AppUtils.loadMediaCover(context, model.getPosterPath(), binding.image);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RelatedItemBinding relatedItemBinding = (RelatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_relateds, viewGroup, false, null);
        relatedItemBinding.setViewModel(this.viewModel);
        // isLoading belongs to the one shared view model, so each holder creation rewrites it and
        // every card reads the same value. Example: card style 1 sets it true, and any other style
        // sets it false.
        this.viewModel.isLoading.set(settings.getSettings().getCardStyle() == 1);
        CardView cardView = (CardView) relatedItemBinding.getRoot().findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats a null value as false.
        AppUtils.applyCardTheme(viewGroup.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(this.viewModel.isLoading.get()));
        return new RelatedViewHolder(relatedItemBinding);
    }
}
