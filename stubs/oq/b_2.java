// Thin layer over RxJava 3's Disposable under the minified name the app's observers use: the
// subscription that nq.j_2.b (onSubscribe) receives.
package oq;

import io.reactivex.rxjava3.disposables.Disposable;

public interface b_2 extends Disposable {

    /** The given subscription under this name (itself when it already is one). */
    static b_2 of(Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
