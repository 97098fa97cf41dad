// Thin layer over RxJava 3's empty Observable under the minified name the app's code uses: b
// completes at once without a value.
package wq;

import io.reactivex.rxjava3.core.Observable;

public final class e_2 {

    public static final Observable<Object> b = Observable.empty();

    private e_2() {
    }
}
