package app.listeners2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;

import com.bumptech.glide.Glide;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of series posters; a click on a poster opens the series details (MultiClickListener's
 * default mode).
 */
public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.PosterHolder> {

    public final Context context;
    public List<Media> items = new ArrayList<>();

    public GenericAdapter(Context context) {
        this.context = context;
    }

    /** Shows these titles in place of the row's earlier ones. */
    public void setItems(List<Media> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView poster = new ImageView(parent.getContext());
        poster.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PosterHolder(poster);
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        Media media = items.get(position);
        Glide.with(context).load(media.getPosterPath()).into(holder.poster);
        holder.poster.setContentDescription(media.getName());
        holder.poster.setOnClickListener(new MultiClickListener(3, this, media));
    }

    /** One poster of the row. */
    public static class PosterHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;

        public PosterHolder(ImageView poster) {
            super(poster);
            this.poster = poster;
        }
    }
}
