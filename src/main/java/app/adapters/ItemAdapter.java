package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.NavigationClickListener;

/**
 * Rows that carry an action view: a tap anywhere on the row performs the action view's click
 * (NavigationClickListener, kind 3).
 */
public final class ItemAdapter {

    private ItemAdapter() {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View actionView;

        public ItemViewHolder(@NonNull View itemView, @NonNull View actionView) {
            super(itemView);
            this.actionView = actionView;
            itemView.setOnClickListener(new NavigationClickListener(this, 3));
        }
    }
}
