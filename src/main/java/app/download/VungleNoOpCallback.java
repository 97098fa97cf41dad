/*
 * A Vungle load callback that ignores both results. It keeps an adIndex from construction, and the
 * two interface methods only copy it into a local. The four private handlers have empty bodies.
 */
package app.download;

import com.vungle.warren.error.VungleException;

public final class VungleNoOpCallback implements com.vungle.warren.b0_2 {
    public final int adIndex;

    public VungleNoOpCallback(int i) {
        this.adIndex = i;
    }

    private final void onAdLoadIgnored(String str) {
    }

    private final void onAdLoadSkipped(String str) {
    }

    private final void onErrorIgnored(VungleException vungleException, String str) {
    }

    private final void onErrorSkipped(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
        int i = this.adIndex;
    }

    @Override
    public final void a(VungleException vungleException, String str) {
        int i = this.adIndex;
    }
}
