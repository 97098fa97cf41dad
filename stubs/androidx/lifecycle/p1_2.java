// Thin layer over androidx.lifecycle.Transformations under the minified name the app's code uses:
// a(source, function) is switchMap.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class p1_2 {

    private p1_2() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }
}
