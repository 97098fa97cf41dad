package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.details.ActionClickListener2;
import app.listeners.MultiClickListener;
import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.streaming.StreamingetailsActivity;

import java.util.Collections;
import java.util.List;

/**
 * A home row of titles (poster and name). Each row's adapter shows the one list the home screen's
 * data observer sets on it (trendingItems for the trending row, movieItems for the latest movies,
 * ...). A tap opens the title's details screen, whichever kind it is: a series
 * (MultiClickListener's default mode), an anime (ActionClickListener2 kind 1), a live channel or a
 * movie. A long press toasts the title's name.
 */
public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.PosterHolder> {

    public Context context;
    public List<Media> continueItems;
    public List<Media> trendingItems;
    public List<Media> recommendedItems;
    public List<Media> channelItems;
    public List<Media> movieItems;
    public List<Media> seriesItems;
    public List<Media> sportsItems;
    public List<Media> kidsItems;
    public List<Media> newsItems;
    public List<Media> docsItems;
    public List<Media> popularItems;
    public List<Media> favoriteItems;

    public GenericAdapter(Context context) {
        this.context = context;
    }

    /** The list this row was given. */
    List<Media> items() {
        for (List<Media> list : java.util.Arrays.asList(continueItems, trendingItems, recommendedItems, channelItems,
                movieItems, seriesItems, sportsItems, kidsItems, newsItems, docsItems, popularItems, favoriteItems)) {
            if (list != null) {
                return list;
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relateds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        bind(holder, items().get(position));
    }

    /** Shows a title in a holder, tapped and long-pressed as its kind is; null (a title still loading) shows nothing. */
    public void bind(PosterHolder holder, Media media) {
        if (media == null) {
            holder.title.setText("");
            holder.poster.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        holder.title.setText(media.getDisplayTitle());
        AppUtils.loadImage(context, media.getPosterPath(), holder.poster);
        String type = media.getType() == null ? "" : media.getType();
        switch (type) {
            case "serie":
                holder.itemView.setOnClickListener(new MultiClickListener(3, this, media));
                holder.itemView.setOnLongClickListener(new MediaLongClickListener(this, media));
                break;
            case "anime":
                holder.itemView.setOnClickListener(new ActionClickListener2(1, this, media));
                holder.itemView.setOnLongClickListener(new MediaNameLongClickListener(this, media));
                break;
            default:
                holder.itemView.setOnClickListener(type.equals("Streaming")
                        ? v -> context.startActivity(new Intent(context, StreamingetailsActivity.class).putExtra("movie", media))
                        : new app.details.ActionClickListener(1, this, media));
                holder.itemView.setOnLongClickListener(new LongClickToastListener(0, this, media));
        }
    }

    /** One title of the row. */
    public static class PosterHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public PosterHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            itemView.findViewById(R.id.premium_badge).setVisibility(View.GONE);
            itemView.findViewById(R.id.rating).setVisibility(View.GONE);
        }
    }
}
