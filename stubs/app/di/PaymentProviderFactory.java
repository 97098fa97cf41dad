// Stand-in for a factory of the Stripe SDK's payment component (parked in app.di): provides the
// publishable key the app configured Stripe with (the context factory is kept for the component).
package app.di;

import inject.ValueProvider;

public final class PaymentProviderFactory implements ValueProvider<String> {
    public final io.sentry.config.b_2 module;
    public final DatabaseProviderFactory context;
    public final int id;

    public PaymentProviderFactory(io.sentry.config.b_2 module, DatabaseProviderFactory context, int id) {
        this.module = module;
        this.context = context;
        this.id = id;
    }

    @Override
    public String get() {
        return com.stripe.android.PaymentConfiguration.getPublishableKey();
    }
}
