// Thin layer over Kotlin's shared empty list under the name the Stripe SDK's JSON parser uses.
package collect;

public final class EmptyCollections {
    private EmptyCollections() {
    }

    public static final java.util.List<Object> LIST = kotlin.collections.CollectionsKt.emptyList();
}
