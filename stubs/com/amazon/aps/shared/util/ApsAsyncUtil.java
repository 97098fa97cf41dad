// Stand-in for the Amazon Publisher Services SDK's ApsAsyncUtil (not served): e(task) runs a
// returning task and gives its result; b(task, listener) runs it and posts its result to the
// listener on the main looper, c(task, listener) hands the result over at once.
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    /** A task that gives a value. */
    public interface ApsReturnRunnable {
        Object run();
    }

    /**
     * Told the result of a task (onExecutionComplete); a listener of APS's start hears it as its
     * outcome and loader (onExecutionCompleted).
     */
    public interface ApsExecutionListener {
        default void onExecutionComplete(Object result) {
            onExecutionCompleted(new ApsResult(), result);
        }

        default void onExecutionCompleted(ApsResult result, Object loader) {
        }
    }

    public static void b(ApsReturnRunnable task, ApsExecutionListener listener) {
        Object result = task.run();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onExecutionComplete(result));
    }

    public static void c(ApsReturnRunnable task, ApsExecutionListener listener) {
        listener.onExecutionComplete(task.run());
    }

    public static Object e(Object task) {
        return ((ApsReturnRunnable) task).run();
    }

    /** Runs the task on the calling thread and tells the listener its result. */
    public static void d(ApsReturnRunnable task, ApsExecutionListener listener) {
        listener.onExecutionComplete(task.run());
    }
}
