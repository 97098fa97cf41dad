// Stand-in for the Stripe SDK's factory of the work coroutine context: asks the module for it.
package modules;

import inject.ValueProvider;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextFactory implements ValueProvider<CoroutineContext> {
    private final CoroutineModule module;

    public CoroutineContextFactory(CoroutineModule module) {
        this.module = module;
    }

    @Override
    public CoroutineContext get() {
        return module.provideWorkContext();
    }
}
