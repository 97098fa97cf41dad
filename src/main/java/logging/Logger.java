package logging;

/**
 * The app's log facade under its other name: tree is Logger2's default tree.
 */
public final class Logger {

    public static final Logger2.Delegate tree = Logger2.tree;

    private Logger() {
    }
}
