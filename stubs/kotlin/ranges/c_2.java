// Stand-in for Kotlin's IntRange under its minified name, as the Stripe SDK's JSON parser walks it:
// the ints from first to last, through a ProgressionIterator.
package kotlin.ranges;

public final class c_2 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public progression.ProgressionIterator iterator() {
        return new progression.ProgressionIterator(first, last, 1);
    }
}
