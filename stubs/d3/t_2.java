// Stand-in for Compose's TextUnitType (androidx.compose.ui.unit, not on Maven Central) under its
// minified name: a(type, other) tells whether two packed unit types are the same.
package d3;

public final class t_2 {
    private t_2() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }
}
