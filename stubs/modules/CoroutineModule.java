// Stand-in for the Stripe SDK's coroutine context module (kotlinx.coroutines is not served): the
// context its background work runs in.
package modules;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineModule {
    public CoroutineContext provideWorkContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
