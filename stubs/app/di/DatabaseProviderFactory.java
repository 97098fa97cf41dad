// Stand-in for a factory of the Stripe SDK's payment component (parked in app.di): provides the
// application's context, from the application given to the component.
package app.di;

import android.app.Application;
import android.content.Context;

import inject.InstanceProvider;
import inject.ValueProvider;

public final class DatabaseProviderFactory implements ValueProvider<Context> {
    public final io.sentry.config.b_2 module;
    public final InstanceProvider<Application> application;
    public final int id;

    public DatabaseProviderFactory(io.sentry.config.b_2 module, InstanceProvider<Application> application, int id) {
        this.module = module;
        this.application = application;
        this.id = id;
    }

    @Override
    public Context get() {
        return application.get().getApplicationContext();
    }
}
