package app.download;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

import app.streams.StreamSource;

/**
 * A series episode row's Vungle ad: when it ends (g, watched or skipped), the flag chooses playing
 * the episode (true) or downloading it (false). The other events change nothing.
 */
public final class VunglePlayRewardListener implements h0_2 {
    public final EpisodeAdapter.StreamCallback holder;
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public VunglePlayRewardListener(EpisodeAdapter.StreamCallback holder, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void g(String placementId, boolean completed, boolean clicked) {
        if (rewarded) {
            holder.playSource(episode, position);
        } else {
            holder.downloadEpisode(episode);
        }
    }

    @Override
    public void a(VungleException exception, String placementId) {
    }

    @Override
    public void b(String placementId) {
    }

    @Override
    public void c(String placementId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
