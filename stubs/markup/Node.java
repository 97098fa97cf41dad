// Stand-in for an HTML parser's node (jsoup's, bundled by an SDK under renamed types; not used by
// the app): a node of a parsed page, with the text its kind holds.
package markup;

public abstract class Node {
    private final String text;

    protected Node(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
