/*
 * A paged grid of Cast members shown in CastAdapter's CastViewHolder, inflated from item_cast.
 * Lists handed to it are diffed with SAME_CAST, so only members that changed rebind. Each bind
 * sets the name, loads the profile photo and attaches an ActionClickListener of kind 1 with this
 * adapter and the member. A position whose page has not loaded yet gives a null item, shown as a
 * blank row that does nothing on tap.
 */
package app.credits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.listeners2.CastAdapter;
import app.misc.ActionClickListener;
import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.model.credits.Cast;

/**
 * A paged grid of cast members (the home screen's popular casters): each member's photo and name;
 * a tap opens the member's screen from context (ActionClickListener's default kind).
 */
public class CastDetailsPresenter extends PagedListAdapter<Cast, CastAdapter.CastViewHolder> {

    static final DiffUtil.ItemCallback<Cast> SAME_CAST = new DiffUtil.ItemCallback<Cast>() {
        @Override
        public boolean areItemsTheSame(@NonNull Cast a, @NonNull Cast b) {
            // The same id means the same member, so a member that moves in a new list keeps its
            // row rather than being removed and inserted.
            return String.valueOf(a.getId()).equals(String.valueOf(b.getId()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull Cast a, @NonNull Cast b) {
            // A member with the same id but a changed name rebinds in place; the same id and name
            // skip the rebind.
            return areItemsTheSame(a, b) && String.valueOf(a.getName()).equals(String.valueOf(b.getName()));
        }
    };

    public final Context context;

    public CastDetailsPresenter(Context context) {
        // The callback given to the paged adapter lets it compute list differences on a background
        // thread instead of redrawing the whole grid.
        super(SAME_CAST);
        this.context = context;
    }

    @NonNull
    @Override
    public CastAdapter.CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastAdapter.CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastAdapter.CastViewHolder holder, int position) {
        // Null for a placeholder whose page is not loaded yet.
        Cast cast = getItem(position);
        holder.name.setText(cast == null ? "" : cast.getName());
        AppUtils.loadImage(context, cast == null ? null : cast.getProfilePath(), holder.image);
        // The null listener clears one left from an earlier bind, so a recycled placeholder row
        // cannot open the member it showed before.
        holder.itemView.setOnClickListener(cast == null ? null : new ActionClickListener(1, this, cast));
    }
}
