// Stand-in for an HTML parser's TextNode (jsoup's, bundled by an SDK under renamed types).
package markup;

public class TextNode extends Node {
    public TextNode(String text) {
        super(text);
    }
}
