/*
 * Both callback methods have empty bodies, so the exception and id passed to them are dropped.
 */
package app.listeners2;

import com.vungle.warren.error.VungleException;

public final class EmptyVungleCallback2 implements com.vungle.warren.b0_2
{
    @Override
    public final void a(VungleException exception, String id)
    {

    }

    @Override
    public final void c(String id)
    {

    }
}
