/*
 * Implements the b0_2 callback with empty bodies, so both events it receives are ignored.
 */
package app.listeners2;

import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;

public final class AdEmptyListener implements b0_2 {
    @Override
    public final void a(VungleException exception, String placementId) {
    }

    @Override
    public final void c(String placementId) {
    }
}
