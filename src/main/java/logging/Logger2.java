package logging;

import android.util.Log;

/**
 * The app's log facade (a Timber-style tree over android.util.Log). log, logger and tree are the
 * same default tree; tag(name) gives a tree that logs under another tag. Messages are formatted
 * with String.format when arguments are given.
 */
public final class Logger2 {

    public static final String DEFAULT_TAG = "Quareto";

    public static final Delegate log = new Delegate(DEFAULT_TAG);
    public static final Delegate logger = log;
    public static final Delegate tree = log;
    public static final Delegate root = log;
    /** The default tree under the name the channel watchlist button uses. */
    public static final Instance INSTANCE = new Instance();

    private Logger2() {
    }

    /** The default tree as one object: e logs at error level. */
    public static final class Instance {
        public void e(String message, Object... args) {
            log.e(message, args);
        }
    }

    public static Delegate tag(String tag) {
        return new Delegate(tag);
    }

    /** One log tree: debug/d/log write at debug level, info at info level, error/e at error level. */
    public static final class Delegate {
        public final String tag;

        public Delegate(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void d(String message, Object... args) {
            debug(message, args);
        }

        /** Logs the message with the throwable, at debug level. */
        public void d(Throwable throwable, String message, Object... args) {
            Log.d(tag, format(message, args), throwable);
        }

        public void log(String message, Object... args) {
            debug(message, args);
        }

        public void info(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        public void e(String message, Object... args) {
            error(message, args);
        }

        /** Logs the formatted message as an error. */
        public void logFormat(String message, Object... args) {
            error(message, args);
        }

        /** Logs the throwable (which may be null) as an error. */
        public void logThrowable(Throwable throwable) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }

        static String format(String message, Object... args) {
            if (message == null) {
                return "null";
            }
            return args == null || args.length == 0 ? message : String.format(message, args);
        }
    }
}
