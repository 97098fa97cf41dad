// Thin layer over RxJava 3's ObjectHelper under the minified name the app's code uses: a checks
// that a count is positive.
package sq;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {

    private b_2() {
    }

    public static int a(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
