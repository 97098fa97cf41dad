// Stand-in for an HTML parser's CommentNode (jsoup's, bundled by an SDK under renamed types): its text.
package markup;

public class CommentNode extends Node {
    private final String text;

    public CommentNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
