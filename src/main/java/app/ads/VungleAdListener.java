/*
 * Implements both callbacks of com.vungle.warren.b0_2 as empty methods that ignore their
 * arguments.
 */
package app.ads;

import com.vungle.warren.error.VungleException;

public final class VungleAdListener implements com.vungle.warren.b0_2 {
    @Override
    public void a(VungleException exception, String placementId) {

    }

    @Override
    public void c(String placementId) {

    }
}
