// Thin layer over an RxJava 3 Observable under the name the app's code uses: it hands every
// subscriber to the Observable it wraps.
package reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class AsyncCall<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public AsyncCall(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
