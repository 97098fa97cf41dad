package castqueue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickHandler;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.quareto.R;

/**
 * Rows of the Chromecast queue. Each row carries its MediaQueueItem as the R.string.queue_tag_item
 * tag; taps on the row and its buttons go to ClickHandler kind 1, which acts for the registered
 * itemViewClickListener's fragment.
 */
public final class QueueListAdapter extends RecyclerView.Adapter<QueueListAdapter.QueueItemViewHolder> {

    public final Context context;
    public final CastQueueManager provider;
    public OnItemViewClickListener itemViewClickListener;
    private final View.OnClickListener clickHandler = new ClickHandler(this, 1);

    public QueueListAdapter(Context context, CastQueueManager provider) {
        this.context = context;
        this.provider = provider;
    }

    @NonNull
    @Override
    public QueueItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_row, parent, false);
        return new QueueItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QueueItemViewHolder holder, int position) {
        MediaQueueItem item = provider.getItem(position);
        holder.container.setTag(R.string.queue_tag_item, item);
        holder.playPause.setTag(R.string.queue_tag_item, item);
        holder.playUpcoming.setTag(R.string.queue_tag_item, item);
        holder.stopUpcoming.setTag(R.string.queue_tag_item, item);
        holder.title.setText(titleOf(item));
        // The playing item gets play/pause; the others can be jumped to or removed with what
        // follows them.
        boolean current = provider.currentItem != null && provider.currentItem.getItemId() == item.getItemId();
        holder.playPause.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.playUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
        holder.stopUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
        holder.container.setOnClickListener(clickHandler);
        holder.playPause.setOnClickListener(clickHandler);
        holder.playUpcoming.setOnClickListener(clickHandler);
        holder.stopUpcoming.setOnClickListener(clickHandler);
    }

    @Override
    public int getItemCount() {
        return provider.getCount();
    }

    /**
     * The media's title (its metadata's), else its content id (its stream address), or the item
     * id without media.
     */
    public static String titleOf(MediaQueueItem item) {
        MediaInfo media = item.getMedia();
        String title = media == null || media.getMetadata() == null ? null
                : media.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE);
        if (title != null) {
            return title;
        }
        if (media != null && media.getContentId() != null) {
            return media.getContentId();
        }
        return String.valueOf(item.getItemId());
    }

    /** Registered by the screen that shows the queue; ClickHandler kind 1 acts for its owner. */
    public interface OnItemViewClickListener {
    }

    public static final class QueueItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView title;
        public final View playPause;
        public final View playUpcoming;
        public final View stopUpcoming;

        public QueueItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.queue_item_title);
            playPause = itemView.findViewById(R.id.play_pause);
            playUpcoming = itemView.findViewById(R.id.play_upcoming);
            stopUpcoming = itemView.findViewById(R.id.stop_upcoming);
        }
    }
}
