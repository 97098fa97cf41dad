// Thin layer over RxJava 3's Consumer under the invented name the app's callbacks use: accept takes
// one value (a result, or the Throwable of a failed request).
package reactive;

public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
