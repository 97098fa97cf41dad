/*
 * Rows are plain TextViews made in code. Each bound row captures its MediaItem2, and a tap
 * rebuilds an EasyPlexIntentBuilder around that link and passes it to the player's playNext. The
 * fields are public and set from outside: a null items gives an empty list, and a null player
 * makes taps do nothing.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import api.ApiService;
import app.media.MediaItem2;
import app.player.PlayerState;
import app.playback.EasyPlexIntentBuilder;

/**
 * The built-in player's server list: one row per link of the stream ("server - quality"); a click
 * plays that link in the player, in place of the current one.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerHolder> {

    public List<MediaItem2> items;
    public Context context;
    public ApiService apiService;
    public EasyPlexMainPlayer player;

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // These padding values are raw pixels (left, top, right, bottom) and are not scaled for
        // screen density.
        row.setPadding(24, 16, 24, 16);
        return new ServerHolder(row);
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, int position) {
        MediaItem2 link = items.get(position);
        // A null quality shows the server alone, such as "S1"; otherwise the row reads "S1 -
        // 720p".
        holder.label.setText(link.getQuality() == null ? link.getServer() : link.getServer() + " - " + link.getQuality());
        // The listener is set again on every bind, replacing the one from the row's earlier item
        // when RecyclerView reuses the holder.
        holder.label.setOnClickListener(v -> play(link));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Plays the link with what the player shows now (title, subtitles, episode). */
    void play(MediaItem2 link) {
        if (player == null) {
            return;
        }
        PlayerState state = player.getPlayerState();
        EasyPlexIntentBuilder now = state.getMedia();
        // With nothing playing, only the link's fields go in: the server takes the title slot, and
        // premium, runtime, intro and rating are 0. Otherwise the current media's ids, titles,
        // subtitles and episode data are kept, and only quality, link, hls and DRM come from the
        // new link. The episode number string goes through Integer.valueOf, which throws on a
        // non-numeric value.
        EasyPlexIntentBuilder next = now == null
                ? EasyPlexIntentBuilder.create(null, null, link.getQuality(), null, link.getServer(), link.getLink(),
                        null, null, null, null, null, null, null, null, null, null, 0, link.getHls(), null, null, 0, 0,
                        null, null, 0f, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm())
                : EasyPlexIntentBuilder.create(now.getMediaId(), now.getSubtitle(), link.getQuality(), now.getType(),
                        now.getTitle(), link.getLink(), now.getImageUrl(), now.getSubtitleUrl(),
                        now.getEpisodeNumber() != null ? Integer.valueOf(now.getEpisodeNumber()) : null, now.getSeasonNumber(), now.getEpisodeId(),
                        now.getSeasonId() != null ? String.valueOf(now.getSeasonId()) : null, now.getEpisodeName(),
                        now.getCurrentSeason(), now.getEpisodeTmdb(), now.getEpisodeId(), now.getPremium(), link.getHls(),
                        now.getOverview(), now.getPosterPath(), now.getRuntime(), now.getIntroTime(), now.getGenre(),
                        now.getSerieName(), now.getVoteAverage(), link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
        // The adapter keeps no record of which row is playing.
        player.playNext(next);
    }

    public static class ServerHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        ServerHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
