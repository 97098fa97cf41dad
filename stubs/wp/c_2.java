// Thin layer over RxJava 3's Consumer under the minified name the app's code uses.
package wp;

public interface c_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
