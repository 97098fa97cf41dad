// Thin layer over RxJava 3's CallbackCompletableObserver under the minified name the app's code
// uses: completion runs the action, an error goes to the consumer; it is also the subscription's
// Disposable.
package aq;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

public final class e_2 implements CompletableObserver, Disposable {

    private final CallbackCompletableObserver observer;

    public e_2(Action onComplete, Consumer<? super Throwable> onError) {
        observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
