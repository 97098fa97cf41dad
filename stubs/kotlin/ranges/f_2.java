// Stand-in for Kotlin's RangesKt under its minified name: j(from, to) is `from until to`.
package kotlin.ranges;

public final class f_2 {
    private f_2() {
    }

    public static c_2 j(int from, int to) {
        return new c_2(from, to - 1);
    }
}
