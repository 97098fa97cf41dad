// Thin layer over Kotlin's collectionSizeOrDefault under the name the Stripe SDK's JSON parser
// uses: the size of a collection, else the default.
package collect;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
