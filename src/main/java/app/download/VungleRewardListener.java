/*
 * Handles a Vungle ad for an episode source. When g fires, it first requests another ad for the
 * configured placement, then either plays the source at its position (video true) or starts its
 * download through EpisodeAdapter.startDownload (video false). Every other callback is empty.
 */
package app.download;

import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.streams.StreamSource;

public final class VungleRewardListener implements com.vungle.warren.h0_2 {
    public final EpisodeAdapter.StreamCallback holder;
    public final boolean video;
    public final StreamSource media;
    public final int position;

    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void b(String str) {
    }

    @Override
    public final void c(String str) {
    }

    @Override
    public final void d(String str) {
    }

    @Override
    public final void e(String str) {
    }

    @Override
    public final void f(String str) {
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }

    public VungleRewardListener(EpisodeAdapter.StreamCallback holder2, boolean z, StreamSource streamSource, int i) {
        this.holder = holder2;
        this.video = z;
        this.media = streamSource;
        this.position = i;
    }

    @Override
    public final void g(String str, boolean z, boolean z2) {
        EpisodeAdapter.StreamCallback holder2 = this.holder;
        // The reload runs before the play or download step, and its result goes to an empty
        // VungleLoadCallback.
        Vungle.loadAd(holder2.owner.apiService.getSettings().getVunglePlacementId(), new VungleLoadCallback());
        // The two boolean arguments of g do not affect which step runs.
        if (this.video) {
            holder2.playSource(this.media, this.position);
        } else {
            EpisodeAdapter.startDownload(holder2.owner, this.media);
        }
    }
}
