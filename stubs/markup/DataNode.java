// Stand-in for an HTML parser's DataNode (jsoup's, bundled by an SDK under renamed types).
package markup;

public class DataNode extends Node {
    public DataNode(String text) {
        super(text);
    }
}
