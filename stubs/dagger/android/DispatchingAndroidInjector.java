// Stand-in for dagger.android.DispatchingAndroidInjector (dagger-android is not served): hands an
// instance to the injector registered for its class, as Dagger's generated map would.
package dagger.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {

    private final Map<Class<?>, AndroidInjector<?>> injectors = new LinkedHashMap<>();

    /** Registers the injector for one class (the hand-made component does this at start). */
    public <C extends T> void register(Class<C> type, AndroidInjector<? super C> injector) {
        injectors.put(type, injector);
    }

    /** Injects instance and returns true, or returns false when no injector serves its class. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        AndroidInjector<T> injector = (AndroidInjector<T>) injectors.get(instance.getClass());
        if (injector == null) {
            return false;
        }
        injector.inject(instance);
        return true;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
    }
}
