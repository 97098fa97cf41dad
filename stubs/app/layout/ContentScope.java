// Stand-in for a Jetpack Compose layout scope (not served; named app.layout.ContentScope by the
// decompiled code): the receiver of a layout's content.
package app.layout;

public interface ContentScope {
}
