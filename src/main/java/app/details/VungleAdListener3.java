package app.details;

import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;
import app.streams.StreamSource;

/**
 * Only g acts. Errors and all other callbacks are ignored.
 */
public final class VungleAdListener3 implements h0_2 {
    public final boolean reload;
    public final AdController.AdHost holder;
    public final StreamSource mediaItem;
    public final int position;
    public VungleAdListener3(AdController.AdHost adHost, boolean reload, StreamSource streamSource, int position) {
        this.holder = adHost;
        this.reload = reload;
        this.mediaItem = streamSource;
        this.position = position;
    }
    @Override // com.vungle.warren.h0_2
    public final void a(VungleException vungleException, String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void b(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void c(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void d(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void e(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void f(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void g(String str, boolean completed, boolean clicked) {
        AdController.AdHost adHost = this.holder;
        // With reload set, the host plays the source at the stored position. Otherwise the
        // controller opens the source from the start of its own flow.
        if (this.reload) {
            adHost.playStream(this.mediaItem, this.position);
        } else {
            AdController.playDirect(adHost.controller, this.mediaItem);
        }
        // Preload the next ad
        Vungle.loadAd(adHost.controller.apiService.getSettings().getVunglePlacementId(), new VungleLoadListener());
    }
    @Override // com.vungle.warren.h0_2
    public final void h(String str) {
    }
    @Override // com.vungle.warren.h0_2
    public final void i(String str) {
    }
}
