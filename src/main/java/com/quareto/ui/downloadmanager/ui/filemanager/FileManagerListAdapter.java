/*
 * Shows the entries of one folder as single-line rows and reports each tapped entry to the
 * listener. Each submitItems replaces the whole list and redraws every row.
 */
package com.quareto.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the folder the file manager shows; a tap on one goes to listener.
 */
public class FileManagerListAdapter extends RecyclerView.Adapter<FileManagerListAdapter.EntryHolder> {

    /** What a tap on an entry does. */
    public interface Listener {
        void onEntryClicked(File entry);
    }

    public final List<File> items = new ArrayList<>();
    public final Listener listener;

    public FileManagerListAdapter(Listener listener) {
        this.listener = listener;
    }

    /** Shows these entries in place of the ones shown. */
    @SuppressWarnings("unchecked")
    public void submitItems(List<?> entries) {
        items.clear();
        // The cast is unchecked, so the caller must pass only Files; any other element would fail
        // with a ClassCastException once its row is bound.
        items.addAll((List<File>) entries);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        File entry = items.get(position);
        // A folder is shown with a trailing slash: Music becomes "Music/", and the up entry
        // usually shows as "../".
        holder.name.setText(entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        // The click handler captures the entry bound at this position, so a rebind replaces it.
        holder.itemView.setOnClickListener(v -> listener.onEntryClicked(entry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public EntryHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
