// Thin layer over Dagger's Preconditions under the name the Stripe SDK's component builder uses:
// requireSet fails when a required builder value was not set.
package app.misc;

public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static <T> void requireSet(Class<T> type, T value) {
        dagger.internal.Preconditions.checkBuilderRequirement(value, type);
    }
}
