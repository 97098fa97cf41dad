/*
 * Implements both b0_2 methods with empty bodies, so a load started with it ignores either
 * callback.
 */
package app.listeners;

import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
