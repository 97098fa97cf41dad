// Thin layer over RxJava 3's Consumer under the invented name the app's error callbacks use:
// accept takes the failed task's Throwable (or, for the merged callbacks, their value).
package handlers;

public interface ErrorConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
