/*
 * Implements a Vungle SDK listener interface with both methods left empty, so it takes no action
 * on any callback.
 */
package app.details;

import com.vungle.warren.error.VungleException;

public final class VungleAdListener implements com.vungle.warren.b0_2 {
    @Override public void c(String s) {}
    @Override public void a(VungleException e, String s) {}
}
