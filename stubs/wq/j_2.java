// Thin layer over RxJava 3's switchMap of a single known value under the minified name the app's
// code uses: the mapper's source for that value is subscribed to.
package wq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class j_2<T, R> extends Observable<R> {

    private final T value;
    private final Function<? super T, ?> mapper;

    public j_2(T value, Function<? super T, ?> mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.just(value).<R>switchMap(this::sourceFor).subscribe(observer);
    }

    /** The mapper's source for the value (the mapper gives an ObservableSource). */
    @SuppressWarnings("unchecked")
    private ObservableSource<? extends R> sourceFor(T value) throws Throwable {
        return (ObservableSource<? extends R>) mapper.apply(value);
    }
}
