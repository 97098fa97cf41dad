// Stand-in for Compose's graphics Path (androidx.compose.ui.graphics, not on Maven Central) under its
// minified name, over the platform's Path as Compose's own is: c(rect, direction) adds a rectangle
// (addRect), a_2 is the direction it is drawn in.
package q1;

import android.graphics.Path;

import p1.g_2;

public class r0_2 {

    public enum a_2 { CounterClockwise, Clockwise }

    public final Path path = new Path();

    public void c(g_2 rect, a_2 direction) {
        path.addRect(rect.left, rect.top, rect.right, rect.bottom,
                direction == a_2.CounterClockwise ? Path.Direction.CCW : Path.Direction.CW);
    }
}
