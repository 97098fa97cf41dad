package reactive;

import io.reactivex.rxjava3.core.Observable;

import mainthread.MainScheduler;

/**
 * Helpers over RxJava 3 for the app's requests.
 */
public final class ReactiveUtils {

    private ReactiveUtils() {
    }

    /** The source, with its results delivered on the main thread. */
    public static <T> Observable<T> observeOnMain(Observable<T> source) {
        return source.observeOn(MainScheduler.mainThread());
    }
}
