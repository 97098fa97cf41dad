// Stand-in for the Kotlin compiler's org.jetbrains.kotlin.name.FqName (a dotted, fully qualified
// name), which the app's merged helpers name as naming.Node; the compiler is not on the app's
// classpath.
package naming;

/** A dotted name such as a package's; the root is the empty name. */
public final class Node {
    public final String path;

    public Node(String path) {
        this.path = path;
    }

    /** This name followed by one more segment. */
    public Node child(Name name) {
        return new Node(path.isEmpty() ? name.toString() : path + "." + name);
    }

    @Override
    public String toString() {
        return path;
    }
}
