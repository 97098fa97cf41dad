// Stand-in for an HTML parser's node (jsoup's, bundled by an SDK under renamed types; not used by
// the app): a node of a parsed page.
package markup;

public abstract class Node {
}
