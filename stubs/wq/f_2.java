// Thin layer over RxJava 3's map under the minified name the app's code uses.
package wq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class f_2<T, U> extends Observable<U> {

    private final ObservableSource<T> source;
    private final Function<? super T, ? extends U> mapper;

    public f_2(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        Observable.wrap(source).<U>map(mapper::apply).subscribe(observer);
    }
}
