// Thin layer over RxJava 3's ScalarSupplier under the minified name the app's code uses: a source
// that holds one known value (or none), read with get.
package dr;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public interface e_2<T> extends ScalarSupplier<T> {
}
