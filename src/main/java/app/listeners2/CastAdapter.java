package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quareto.R;
import com.quareto.data.model.credits.Cast;

import java.util.List;

/**
 * A title's cast (or the home screen's popular casters) as a row of photos with names
 * (item_cast); a tap opens the member's screen. A null list counts as empty.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    public List<Cast> items;
    /** The screen the row is on (the home screen sets it); a row without one uses its views' context. */
    public Context activity;

    public void setCasts(List<Cast> casts) {
        this.items = casts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        Cast cast = items.get(position);
        holder.name.setText(cast.getName());
        Context context = activity != null ? activity : holder.itemView.getContext();
        Glide.with(context).load(cast.getProfilePath()).into(holder.image);
        holder.itemView.setOnClickListener(new app.misc.ActionClickListener(1, new app.credits.CastDetailsPresenter(context), cast));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public CastViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cast_image);
            name = itemView.findViewById(R.id.cast_name);
        }
    }
}
