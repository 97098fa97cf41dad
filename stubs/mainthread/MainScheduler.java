// Thin layer over RxAndroid 3's AndroidSchedulers under the name the app's code uses: get() and
// mainThread() are the main-looper scheduler.
package mainthread;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }

    /** The main-looper scheduler as a scheduling.TaskScheduler (DialogActionClickListener types it so). */
    public static scheduling.TaskScheduler get() {
        return new scheduling.TaskScheduler(mainThread());
    }
}
