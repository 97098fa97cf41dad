// Thin layer over RxJava 3's Function under the invented name the app's code uses: apply maps a
// value to another.
package functions;

public interface MapFunction extends io.reactivex.rxjava3.functions.Function<Object, Object> {

    @Override
    Object apply(Object value);
}
