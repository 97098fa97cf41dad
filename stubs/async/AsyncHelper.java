// Thin layer over RxJava 3's observeOn under the name the app's code uses: onMainThread delivers a
// request's results on the main thread (RxAndroid's scheduler).
package async;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import reactive.AsyncCall;

public final class AsyncHelper {

    private AsyncHelper() {
    }

    public static <T> AsyncCall<T> onMainThread(Observable<T> source) {
        return new AsyncCall<>(source.observeOn(AndroidSchedulers.mainThread()));
    }
}
