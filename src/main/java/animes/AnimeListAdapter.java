package animes;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.repository.MediaRepository;

import com.quareto.data.local.entity.Animes;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The animes of the watch history, one row each (its name). Deleting a row from the history runs
 * in the background, tracked in disposables (ActionClickListener6 kind 3).
 */
public class AnimeListAdapter extends RecyclerView.Adapter<AnimeListAdapter.AnimeViewHolder> {

    public final Context context;
    public final MediaRepository mediaRepository;
    public final AuthManager authManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<Animes> items = new ArrayList<>();

    public AnimeListAdapter(Context context, MediaRepository mediaRepository, AuthManager authManager) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
    }

    public void setItems(List<Animes> animes) {
        items.clear();
        if (animes != null) {
            items.addAll(animes);
        }
        notifyDataSetChanged();
    }

    /** Takes an anime out of the rows shown (its history entry is deleted by AnimeUpdateTask). */
    public void remove(Animes animes) {
        int index = items.indexOf(animes);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public AnimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return newHolder(name);
    }

    /** The holder of a row whose view is name. */
    protected AnimeViewHolder newHolder(TextView name) {
        return new AnimeViewHolder(this, name);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.itemView.setOnClickListener(new app.details.ActionClickListener3(holder, items.get(position), 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AnimeViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the row (the decompiled name of the outer instance). */
        public final AnimeListAdapter this$0;
        public final TextView name;

        public AnimeViewHolder(AnimeListAdapter adapter, TextView name) {
            super(name);
            this.this$0 = adapter;
            this.name = name;
        }
    }
}
