// Thin layer over Dagger's DoubleCheck under the name the Stripe SDK's component uses: a provider
// that makes its value once and then keeps it.
package inject;

public final class CachingProviders {
    private CachingProviders() {
    }

    public static <T> ValueProvider<T> cached(ValueProvider<T> provider) {
        javax.inject.Provider<T> once = dagger.internal.DoubleCheck.provider(provider);
        return once::get;
    }
}
