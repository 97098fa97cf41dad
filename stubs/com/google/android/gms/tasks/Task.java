// Stand-in for Google Play services' Task (com.google.android.gms.tasks, not served): the result
// of an asynchronous call of the Firebase stand-in, completed once; its listeners run on the main
// thread, as the real Task's do.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** A task completed with a result. */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.result = result;
        task.complete = true;
        return task;
    }

    /** A task that failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.exception = exception;
        task.complete = true;
        return task;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        main.post(() -> {
            if (listeners.remove(listener)) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    /** As addOnCompleteListener; the listener is dropped if the activity is gone by then. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(task -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(task);
            }
        });
    }

    /** Runs the continuation with the result once this task succeeded; a failure is passed on. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        if (exception != null) {
            return forException(exception);
        }
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return forException(e);
        }
    }

    /** Runs the continuation on the executor's thread of choice; its task is the result. */
    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return forException(e);
        }
    }
}
