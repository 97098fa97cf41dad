package reactive;

import io.reactivex.rxjava3.core.Observable;

import mainthread.MainScheduler;

/**
 * Helpers over RxJava 3 for the app's requests.
 */
public final class ReactiveUtils {

    private ReactiveUtils() {
    }

    /** The source as RxJava's assembly hook returns it (the source itself unless a hook is set). */
    public static <T> Observable<T> wrap(Observable<T> source) {
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(source);
    }

    /** The source, with its results delivered on the main thread. */
    public static <T> Observable<T> observeOnMain(Observable<T> source) {
        return source.observeOn(MainScheduler.mainThread());
    }
}
