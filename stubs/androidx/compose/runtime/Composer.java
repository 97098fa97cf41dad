// Stand-in for Jetpack Compose's Composer (not served), with the minified members the app's code
// calls: x(key) starts a group, B(key) ends one, c(flags, block) runs composable content.
package androidx.compose.runtime;

public interface Composer {

    void x(int key);

    void c(int flags, compose.ComposableBlock block);

    /** Ends the group that x(key) started. */
    void B(int key);
}
