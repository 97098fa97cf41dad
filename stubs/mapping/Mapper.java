// Thin layer over RxJava 3's Function under the invented name the app's callbacks use: apply maps
// one value to another.
package mapping;

public interface Mapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
