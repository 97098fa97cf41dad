/*
 * Builds the app-wide object graph once in the constructor and exposes it through final public
 * fields. These are the application, the config, a PaymentProviderFactory over a
 * DatabaseProviderFactory fed the application through InstanceProvider, a cached coroutine
 * context, and a ComponentProvider holding this component.
 */
package app.di;

import android.app.Application;

import inject.CachingProviders;
import inject.InstanceProvider;
import inject.ValueProvider;

import kotlin.coroutines.CoroutineContext;

import modules.CoroutineContextFactory;
import modules.CoroutineModule;

import provider.ComponentProvider;

public final class AppComponent {
    public final AppComponent self = this;

    public final Application application;
    public final io.sentry.config.b_2 config;
    public final PaymentProviderFactory cacheHelper;
    public final ValueProvider<CoroutineContext> coroutineContext;
    public final ComponentProvider helperFactory;

    public AppComponent(CoroutineModule coroutineModule, io.sentry.config.b_2 config, final Application application) {
        this.application = application;
        this.config = config;

        // ComponentProvider gets this before cacheHelper and coroutineContext are assigned, so
        // both are still null at that point.
        this.helperFactory = new ComponentProvider(this, 1);

        this.cacheHelper = new PaymentProviderFactory(config,
                new DatabaseProviderFactory(config, InstanceProvider.of(application), 0), 0);

        this.coroutineContext = CachingProviders.cached(new CoroutineContextFactory(coroutineModule));
    }
}
