package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.MediaItem2;
import app.misc.ApiConfig;
import app.playback.EasyPlexIntentBuilder;
import presenter.MediaDialogPresenter;

/**
 * The player's server list for links that must be resolved: one row per link ("server - quality").
 * A tap asks the resolver for the streams behind the link; QualitiesObserver then lets the user
 * pick a quality, and QualitySelectListener plays it in the player (activity, an
 * EasyPlexMainPlayer) and hides the panel (playerHost).
 */
public final class ServersAdapter extends RecyclerView.Adapter<ServersAdapter.ServerViewHolder> {
    public final Context activity;
    public final PlayerHost playerHost;
    public final List<MediaItem2> items;
    /** The last request built from a picked quality. */
    public EasyPlexIntentBuilder mediaModel;

    public ServersAdapter(Context activity, PlayerHost playerHost, List<MediaItem2> items) {
        this.activity = activity;
        this.playerHost = playerHost;
        this.items = items;
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new ServerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        MediaItem2 link = items.get(position);
        holder.label.setText(link.getQuality() == null ? link.getServer() : link.getServer() + " - " + link.getQuality());
        holder.label.setOnClickListener(v -> holder.resolve(link));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ServersAdapter adapter = ServersAdapter.this;

        ServerViewHolder(TextView label) {
            super(label);
            this.label = label;
        }

        /** Asks the resolver for the streams behind link, with the link's own source headers. */
        void resolve(MediaItem2 link) {
            if (link.getSource() != null && !link.getSource().isEmpty()) {
                ApiConfig.currentSource = link.getSource();
            }
            if (link.getAppName() != null && !link.getAppName().isEmpty()) {
                ApiConfig.appName = link.getAppName();
            }
            MediaDialogPresenter presenter = new MediaDialogPresenter(activity);
            presenter.callback = new QualitiesObserver(this, link);
            presenter.extract(link.getLink());
        }
    }
}
