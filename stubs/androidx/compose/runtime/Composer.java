// Stand-in for Jetpack Compose's Composer (not served), with the minified members the app's code
// calls: x(key) starts a group, c(flags, block) runs composable content.
package androidx.compose.runtime;

public interface Composer {

    void x(int key);

    void c(int flags, compose.ComposableBlock block);
}
