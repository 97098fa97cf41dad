// Stand-in for Compose's geometry Rect (androidx.compose.ui.geometry, not on Maven Central) under
// its minified name: its left, top, right and bottom edges.
package p1;

public final class g_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public g_2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
