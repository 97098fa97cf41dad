// Stand-in for an HTML parser's TextNode (jsoup's, bundled by an SDK under renamed types): its text.
package markup;

public class TextNode extends Node {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
