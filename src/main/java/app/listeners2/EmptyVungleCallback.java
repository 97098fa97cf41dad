/*
 * Supplies a callback whose two overrides are both empty, so any exception and id passed in are
 * ignored.
 */
package app.listeners2;

import com.vungle.warren.error.VungleException;

public final class EmptyVungleCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException exception, String id) {

    }

    @Override
    public final void c(String id) {

    }
}
