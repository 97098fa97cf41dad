// Thin layer over RxJava 3's CallbackCompletableObserver under the name the app's code uses: the
// action runs on completion, the consumer gets the error; disposing it cancels the work.
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

public final class CallbackObserver implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver inner;

    public CallbackObserver(Consumer<? super Throwable> onError, Action onComplete) {
        this.inner = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        inner.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        inner.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        inner.onError(e);
    }

    @Override
    public void dispose() {
        inner.dispose();
    }

    @Override
    public boolean isDisposed() {
        return inner.isDisposed();
    }
}
