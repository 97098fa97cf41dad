// Thin layer over RxAndroid 3's AndroidSchedulers under the minified name the app's code uses: a()
// is the main-thread scheduler.
package tp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
