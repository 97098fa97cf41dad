package app.tasks;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Receives the result of a background task (a value, or the Throwable of a failed one): an RxJava
 * consumer of any value.
 */
public interface ResultCallback extends Consumer<Object> {
}
