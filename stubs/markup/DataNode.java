// Stand-in for an HTML parser's DataNode (jsoup's, bundled by an SDK under renamed types): its text.
package markup;

public class DataNode extends Node {
    private final String text;

    public DataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
