// Thin layer over javax.inject's Provider under the name the Stripe SDK's component uses.
package inject;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
