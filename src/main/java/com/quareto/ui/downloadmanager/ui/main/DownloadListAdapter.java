package com.quareto.ui.downloadmanager.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SwitchClickListener;
import com.quareto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download list: name, state, progress and a menu button whose popup (SwitchClickListener
 * kind 1) hands the chosen entry to the list's ClickListener.
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {

    public final ClickListener listener;
    public final List<DownloadItem> items = new ArrayList<>();
    /** The user agent that external players send when they open a download (the settings'). */
    public String userAgent;
    /** The app's repository, whose record of a download's title its play reads. */
    public app.repository.MediaRepository repository;

    public DownloadListAdapter(ClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<DownloadItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_list, parent, false);
        ViewHolder holder = new ViewHolder(view, listener);
        holder.outer = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** What the download list's screen does with a row. */
    public interface ClickListener {
        void onItemClicked(DownloadItem item);

        void onItemMenuClicked(int menuId, DownloadItem item);
    }

    /** The same listener, as the item menus name it. */
    public interface DownloadItemCallback extends ClickListener {
    }

    /** A row; it passes its popup menu's choice on to the list's listener. */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ClickListener {
        public final ClickListener listener;
        public final TextView name;
        /** The download's state: running with its percent, waiting, finished or why it failed. */
        public final TextView status;
        public final ProgressBar progress;
        public final View menu;
        /** The list the row belongs to. */
        public DownloadListAdapter outer;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            name = itemView.findViewById(R.id.download_name);
            status = itemView.findViewById(R.id.download_status);
            progress = itemView.findViewById(R.id.download_progress);
            menu = itemView.findViewById(R.id.download_menu);
        }

        public void bind(DownloadItem item) {
            name.setText(item.info.fileName);
            status.setText(notifications.DownloadNotificationHelper.statusText(itemView.getContext(), item.info));
            progress.setProgress(item.info.progress());
            itemView.setOnClickListener(new app.ui.listeners2.DownloadMediaClickListener(listener, item, 0));
            menu.setOnClickListener(new SwitchClickListener(1, this, item));
        }

        @Override
        public void onItemClicked(DownloadItem item) {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        }

        @Override
        public void onItemMenuClicked(int menuId, DownloadItem item) {
            if (listener != null) {
                listener.onItemMenuClicked(menuId, item);
            }
        }
    }
}
