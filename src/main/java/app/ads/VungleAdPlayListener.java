/*
 * Vungle play callback tied to one PlayerMoviesAdapter row and its media. Both the VungleException
 * path and g start playback through PlayerMoviesAdapter.playMedia, so the media plays whether the
 * ad fails or reports through g. The other callbacks do nothing.
 */
package app.ads;

import com.quareto.data.local.entity.Media;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleAdPlayListener implements com.vungle.warren.h0_2 {
    public final Media media;
    public final PlayerMoviesAdapter.MovieViewHolder holder;

    public VungleAdPlayListener(PlayerMoviesAdapter.MovieViewHolder movieViewHolder, Media media) {
        this.holder = movieViewHolder;
        this.media = media;
    }

    @Override
    public final void a(VungleException vungleException, String s) {
        // An ad error still leads to playback, so the pick is not left unplayed.
        PlayerMoviesAdapter.playMedia(holder.outer, media);
    }

    @Override
    public final void b(String s) {
    }

    @Override
    public final void c(String s) {
    }

    @Override
    public final void d(String s) {
    }

    @Override
    public final void e(String s) {
    }

    @Override
    public final void f(String s) {
    }

    @Override
    public final void g(String s, boolean b, boolean b1) {
        PlayerMoviesAdapter.playMedia(holder.outer, media);
        // After playback starts, the next ad is requested with the placement id from the adapter's
        // configStore settings, using a listener that ignores the results.
        VungleAdLoadListener vungleadloadlistener = new VungleAdLoadListener();
        Vungle.loadAd(this.holder.outer.configStore.getSettings().getVunglePlacementId(), vungleadloadlistener);
    }

    @Override
    public final void h(String s) {
    }

    @Override
    public final void i(String s) {
    }
}
