// Stand-in for the Kotlin compiler's org.jetbrains.kotlin.name.Name (one segment of a qualified
// name), which the app's merged helpers name as naming.Name; the compiler is not on the app's
// classpath.
package naming;

/** One identifier of a dotted name. */
public final class Name {
    public final String identifier;

    private Name(String identifier) {
        this.identifier = identifier;
    }

    /** The name made of the given identifier. */
    public static Name identifier(String identifier) {
        return new Name(identifier);
    }

    @Override
    public String toString() {
        return identifier;
    }
}
