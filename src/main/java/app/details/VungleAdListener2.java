/*
 * Implements both Vungle listener callbacks with empty bodies, so both calls, including the one
 * carrying a VungleException, do nothing.
 */
package app.details;

import com.vungle.warren.error.VungleException;

public final class VungleAdListener2 implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
