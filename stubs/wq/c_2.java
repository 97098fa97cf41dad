// Thin layer over RxJava 3's debounce under the minified name the app's code uses: a value is
// passed on once no newer one came for TIMEOUT units. The first commit's call does not carry the
// timeout (the constant was folded away), so it is kept here.
package wq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class c_2<T> extends Observable<T> {

    /** Quiet time, in the call's unit, before a typed value is passed on. */
    public static final long TIMEOUT = 500;

    private final ObservableSource<T> source;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public c_2(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).debounce(TIMEOUT, unit, scheduler).subscribe(observer);
    }
}
