// Stand-in for Compose's Density (androidx.compose.ui.unit, not on Maven Central) under its
// minified name: a1() is its font scale.
package d3;

public interface c_2 {
    float a1();
}
