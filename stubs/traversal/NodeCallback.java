// Stand-in for an HTML parser's node visitor (jsoup's NodeVisitor, bundled by an SDK under renamed
// types): told of each node reached (appendNodeText) and of each left (onNodeIgnored), with its depth.
package traversal;

import markup.Node;

public interface NodeCallback {
    void appendNodeText(Node node, int depth);

    void onNodeIgnored(Node node, int depth);
}
