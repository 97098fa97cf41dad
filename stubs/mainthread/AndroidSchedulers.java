// Thin layer over RxAndroid 3's AndroidSchedulers under the name the app's code uses: results are
// delivered on the main looper.
package mainthread;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
