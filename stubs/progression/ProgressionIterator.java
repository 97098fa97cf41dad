// Stand-in for Kotlin's IntProgressionIterator under the minified name the Stripe SDK's JSON parser
// uses, with its hasNext flag readable as the parser reads it: the ints from first to last by step.
package progression;

public final class ProgressionIterator extends collect.IntValueIterator {
    private final int last;
    private final int step;
    public boolean hasNext;
    private int next;

    public ProgressionIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new java.util.NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
