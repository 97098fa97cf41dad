package app.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import app.home.ActionClickListener;
import app.managers.AuthManager;
import app.media.MediaItem2;

import java.util.List;

/**
 * The links of a title (server, quality and language each): a tap plays the title from the link
 * (ActionClickListener kind 1). The screen that shows it sets the links, its context, the settings
 * and the session.
 */
public class DownloadsListAdapter extends RecyclerView.Adapter<DownloadsListAdapter.ItemHolder> {

    public List<MediaItem2> items;
    public Context context;
    public ApiService settingsManager;
    public AuthManager authManager;
    /** The resolver of the link last downloaded from a resolvable server (DownloadClickListener). */
    public presenter.MediaDialogPresenter resolver;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MediaItem2 link = items.get(position);
        holder.label.setText(link.getServer() + " " + (link.getQuality() == null ? "" : link.getQuality())
                + " " + (link.getLang() == null ? "" : link.getLang()));
        holder.itemView.setOnClickListener(new ActionClickListener(1, holder, link));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** A link of the list; adapter is the list it belongs to. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final DownloadsListAdapter adapter;
        public final TextView label;

        public ItemHolder(DownloadsListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.label = itemView.findViewById(android.R.id.text1);
        }

        /**
         * Downloads the title from one of its links (url, the link's own or a quality of it) through
         * the app's download engine, named after the title the link belongs to.
         */
        public void onDownloadClicked(MediaItem2 link, String url) {
            com.quareto.data.local.entity.Media media = link.getMedia();
            app.misc.AppUtils.enqueueDownload(adapter.context, url, media != null ? media.getDisplayTitle() : link.getServer());
        }
    }
}
