/*
 * Turns a list of InboxNotification into two-line rows. shown() picks the list that backs both the
 * row count and each bind, so the two always agree. Neither list is watched, so whoever assigns
 * items or filteredItems must notify the adapter before the rows change.
 */
package inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's notification list: title and message rows; a tap goes to clickListener.
 * filteredItems, when set, is shown instead of items.
 */
public class NotificationManager extends RecyclerView.Adapter<NotificationManager.NotificationHolder> {
    public List<InboxNotification> items = new ArrayList<>();
    public List<InboxNotification> filteredItems;
    public OnNotificationClickListener clickListener;

    /**
     * A null filteredItems means no filter. An empty, non-null filteredItems shows no rows even
     * when items has some.
     */
    List<InboxNotification> shown() {
        return filteredItems != null ? filteredItems : items;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        InboxNotification notification = shown().get(position);
        holder.title.setText(notification.title);
        holder.message.setText(notification.message);
        // The listener is read at tap time, so a listener set after binding still gets the tap;
        // with none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onNotificationClicked(notification);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    public interface OnNotificationClickListener {
        void onNotificationClicked(InboxNotification notification);
    }

    public static final class NotificationHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        public NotificationHolder(View itemView) {
            super(itemView);
            // simple_list_item_2 holds its two lines under text1 and text2.
            title = itemView.findViewById(android.R.id.text1);
            message = itemView.findViewById(android.R.id.text2);
        }
    }
}
