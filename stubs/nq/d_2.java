// Thin layer over RxJava 3's Flowable under the minified name the app's code uses: b is the
// default buffer size.
package nq;

import io.reactivex.rxjava3.core.Flowable;

public final class d_2 {

    public static final int b = Flowable.bufferSize();

    private d_2() {
    }
}
