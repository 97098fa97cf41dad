// Stand-in for the Amazon Publisher Services SDK's ApsAsyncUtil (not served): e(task) runs a
// returning task and gives its result.
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    /** A task that gives a value. */
    public interface ApsReturnRunnable {
        Object run();
    }

    public static Object e(Object task) {
        return ((ApsReturnRunnable) task).run();
    }
}
