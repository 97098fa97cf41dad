/*
 * Holds a stream loader and a History and reacts only in g. There it replays the History through
 * the loader and starts loading another ad for the placement read from settings, with a
 * VungleLoadCallback. Every other h0_2 method is empty, including the one that receives a
 * VungleException.
 */
package app.listeners;

import com.quareto.data.local.entity.History;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

public final class VungleShowListener implements h0_2 {
    public final MovieStreamController.StreamLoader loader;
    public final History history;

    @Override
    public final void e(String str) {
    }

    @Override
    public final void f(String str) {
    }

    @Override
    public final void h(String str) {
    }

    public VungleShowListener(MovieStreamController.StreamLoader streamLoader, History history) {
        this.loader = streamLoader;
        this.history = history;
    }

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
    public final void i(String str) {
    }

    @Override
    public final void g(String str, boolean completed, boolean clicked) {
        // Runs whatever the completed and clicked flags say.
        this.loader.playFromHistory(this.history);
        // The placement is read from the loader's apiService settings on each call, after playback
        // has been started.
        Vungle.loadAd(this.loader.outer.apiService.getSettings().getVunglePlacement(), new VungleLoadCallback());
    }
}
