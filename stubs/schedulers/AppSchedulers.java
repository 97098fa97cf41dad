// Thin layer over RxJava 3's Schedulers under the name the app's code uses: io, IO and background
// are RxJava's io(), COMPUTATION is computation().
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AppSchedulers {

    public static final Scheduler io = Schedulers.io();
    public static final Scheduler IO = io;
    public static final Scheduler ioScheduler = io;
    public static final Scheduler background = io;
    public static final Scheduler BACKGROUND = io;
    public static final Scheduler workerScheduler = io;
    public static final Scheduler COMPUTATION = Schedulers.computation();

    private AppSchedulers() {
    }
}
