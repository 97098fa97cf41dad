/*
 * Reuses AnimeListAdapter's binding and adds a long-press action to each row; rows made through
 * the newHolder hook are HistoryViewHolders.
 */
package home;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import animes.AnimeListAdapter;

import app.managers.AuthManager;
import app.repository.MediaRepository;
import app.ui.browse.ActionClickListener;

/**
 * The continue-watching row of animes: an AnimeListAdapter whose rows, on a long press, offer to
 * delete the anime from the watch history (ActionClickListener kind 1).
 */
public class HistoryAdapter extends AnimeListAdapter {

    public HistoryAdapter(Context context, MediaRepository mediaRepository, AuthManager authManager) {
        super(context, mediaRepository, authManager);
    }

    @Override
    protected AnimeViewHolder newHolder(TextView name) {
        // Rows made through this hook are HistoryViewHolders, which keep a reference to this
        // adapter.
        return new HistoryViewHolder(this, name);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read when the press happens, not at bind time, so the item matches the
        // row even after items move. Returning true consumes the press, so no click follows.
        holder.itemView.setOnLongClickListener(v -> {
            new ActionClickListener(1, holder, items.get(holder.getBindingAdapterPosition())).onClick(v);
            return true;
        });
    }

    public static final class HistoryViewHolder extends AnimeViewHolder {
        public final HistoryAdapter adapter;

        public HistoryViewHolder(HistoryAdapter adapter, TextView name) {
            super(adapter, name);
            this.adapter = adapter;
        }
    }
}
