// Thin layer over Dagger's InstanceFactory under the name the Stripe SDK's component uses: a
// provider of one instance given at start.
package inject;

public final class InstanceProvider<T> implements ValueProvider<T> {
    private final dagger.internal.Factory<T> factory;

    private InstanceProvider(T instance) {
        this.factory = dagger.internal.InstanceFactory.create(instance);
    }

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(instance);
    }

    @Override
    public T get() {
        return factory.get();
    }
}
