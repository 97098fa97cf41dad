// Thin layer over RxJava 3's Schedulers under the name the app's code uses: background is the
// scheduler that the app's streams subscribe on (RxJava's io()).
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {

    public static final Scheduler background = io.reactivex.rxjava3.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
