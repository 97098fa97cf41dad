// Thin layer over RxJava 3's Completable under the names the app's code uses: a Task is a chain of
// Completable operators (see tasks.*), run by subscribe.
package scheduling;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public abstract class Task {

    /** The RxJava chain this task stands for. */
    public abstract Completable toCompletable();

    public final void subscribe(CompletableObserver observer) {
        toCompletable().subscribe(observer);
    }

    /** Runs the chain, ignoring its end; the Disposable stops it. */
    public final io.reactivex.rxjava3.disposables.Disposable subscribe() {
        return toCompletable().subscribe();
    }

}
