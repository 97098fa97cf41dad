// Thin layer over RxJava 3's Schedulers under the minified name the app's code uses: b is the
// I/O scheduler.
package hr;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {

    public static final Scheduler b = Schedulers.io();

    private a_2() {
    }
}
