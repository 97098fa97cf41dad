/*
 * Shows Media titles in RecyclerView rows built from the platform's one-line text layout, and
 * submitList swaps the whole backing list and redraws every row. Each bound row's click handler
 * calls wifiRequired at tap time, which reads the default preferences and the active network then,
 * so a changed setting or network counts on the next tap without rebinding. Holders reach the
 * adapter's context, listener and check through their outer reference.
 */
package lists;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SwitchClickListener;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of titles. With "wifi_check" on and no Wi-Fi, a tap shows the Wi-Fi dialog, whose
 * settings button opens SettingsActivity (SwitchClickListener kind 3);
 * otherwise the tap goes to the listener.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {
    public final Context context;
    public final List<Media> items = new ArrayList<>();
    /**
     * May stay null, and then a tap that needs no Wi-Fi dialog does nothing.
     */
    public OnMediaClickListener listener;

    public MediaListAdapter(Context context) {
        this.context = context;
    }

    public void submitList(List<Media> media) {
        items.clear();
        // addAll copies the elements, so later edits to the caller's list do not reach the rows.
        items.addAll(media);
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params; attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MediaViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** True when the user allows streaming on Wi-Fi only and the active network is not Wi-Fi. */
    public boolean wifiRequired() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!preferences.getBoolean("wifi_check", false)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or null capabilities counts as no Wi-Fi. For example, with
        // wifi_check on and mobile data active, hasTransport is false and this returns true.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public interface OnMediaClickListener {
        void onMediaClicked(Media media);
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaListAdapter outer;
        public final TextView title;
        public MediaViewHolder(MediaListAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
            // text1 is the TextView inside simple_list_item_1.
            this.title = itemView.findViewById(android.R.id.text1);
        }

        void bind(Media media) {
            // A null title falls back to the name, so a title of null and a name of "X" shows "X".
            title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
            // Set again on each bind because holders are recycled, so the lambda captures this
            // bind's media.
            itemView.setOnClickListener(v -> {
                if (outer.wifiRequired()) {
                    Dialog dialog = new Dialog(outer.context);
                    // The window feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_about_wifi);
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SwitchClickListener(3, this, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(c -> dialog.dismiss());
                    dialog.show();
                } else if (outer.listener != null) {
                    outer.listener.onMediaClicked(media);
                }
            });
        }
    }
}
