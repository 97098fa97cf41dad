/*
 * Plays the series screen's resume entry from a Vungle play listener. Of the nine overrides, only
 * g acts, and it ignores both its completed and clicked flags, so the episode plays however the ad
 * went. The other eight do nothing, including a, which receives a VungleException.
 */
package app.download;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

/** Vungle's ad before the series screen's resume row plays: once it ends, the episode plays. */
public final class VunglePlayListener implements h0_2 {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public VunglePlayListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void g(String placementId, boolean completed, boolean clicked) {
        // This runs on every call of g. history and media are fixed when the listener is made, so
        // the entry played is the one it was built with.
        activity.playFromHistory(history, media);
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
