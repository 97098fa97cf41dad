/*
 * A Vungle load callback whose two methods are empty, so neither a load result nor an error leads
 * to any action.
 */
package app.download;

import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void c(String str) {
    }

    public VungleLoadCallback() {
    }

    @Override
    public final void a(VungleException vungleException, String str) {
    }
}
