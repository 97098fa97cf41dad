// Thin layer over Kotlin's IntIterator under the minified name the Stripe SDK's JSON parser uses:
// an iterator of primitive ints (nextInt).
package collect;

public abstract class IntValueIterator extends kotlin.collections.IntIterator {
}
