// Stand-in for Compose's TextUnit (androidx.compose.ui.unit, not on Maven Central) under its
// minified name, a packed long: b(unit) is its type (the high bits, 4294967296L for sp), c(unit)
// its value (the float in the low 32 bits).
package d3;

public final class s_2 {
    private s_2() {
    }

    public static long b(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float c(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }
}
