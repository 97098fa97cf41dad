// Thin layer over RxJava 3's Predicate under the minified name the app's code uses.
package mf;

public interface a_2 extends io.reactivex.rxjava3.functions.Predicate<Object> {
    @Override
    boolean test(Object value);
}
