// Stand-in for an HTML parser's CommentNode (jsoup's, bundled by an SDK under renamed types).
package markup;

public class CommentNode extends Node {
    public CommentNode(String text) {
        super(text);
    }
}
