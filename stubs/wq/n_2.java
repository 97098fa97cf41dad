// Thin layer over RxJava 3's switchMap under the minified name the app's code uses: each value
// starts the mapper's source and drops the one started before it.
package wq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class n_2<T, R> extends Observable<R> {

    private final ObservableSource<T> source;
    private final Function<? super T, ?> mapper;
    private final int bufferSize;

    public n_2(ObservableSource<T> source, Function<? super T, ?> mapper,
            int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).<R>switchMap(this::sourceFor, bufferSize).subscribe(observer);
    }

    /** The mapper's source for the value (the mapper gives an ObservableSource). */
    @SuppressWarnings("unchecked")
    private ObservableSource<? extends R> sourceFor(T value) throws Throwable {
        return (ObservableSource<? extends R>) mapper.apply(value);
    }
}
