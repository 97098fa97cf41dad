// Thin layer over RxJava 3's Observer under the minified name the app's observers use:
// b = onSubscribe (with the subscription as oq.b_2), a = onNext; onError and onComplete keep
// their names.
package nq;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public interface j_2<T> extends Observer<T> {

    void b(oq.b_2 d);

    void a(T t);

    @Override
    default void onSubscribe(Disposable d) {
        b(oq.b_2.of(d));
    }

    @Override
    default void onNext(T t) {
        a(t);
    }
}
