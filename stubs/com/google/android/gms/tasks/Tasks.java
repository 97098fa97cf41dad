// Stand-in for Google Play services' Tasks (not served): finished tasks, and a task over several.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return Task.forResult(result);
    }

    /** The stand-in's tasks are finished when made, so this one holds them all at once. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return Task.forResult(Arrays.asList(tasks));
    }
}
