// Thin layer over RxJava 3's Completable.fromCallable under the name the app's code uses: the
// callable runs when the task is subscribed; its result is ignored, its exception is the error.
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import scheduling.Task;

import java.util.concurrent.Callable;

public final class FromCallableTask extends Task {
    public final Callable<?> callable;

    public FromCallableTask(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public Completable toCompletable() {
        return Completable.fromCallable(callable);
    }

    public SubscribeOnTask subscribeOn(Scheduler scheduler) {
        return new SubscribeOnTask(this, scheduler);
    }
}
