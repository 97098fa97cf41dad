/*
 * Vungle load callback passed to Vungle.loadAd by the list adapters and VungleAdPlayListener; both
 * of its methods do nothing.
 */
package app.ads;

import com.vungle.warren.error.VungleException;

public final class VungleAdLoadListener implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String s) {
    }

    @Override
    public final void c(String s) {
    }
}
