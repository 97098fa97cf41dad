// Thin layer over RxJava 3's Completable.subscribeOn under the name the app's code uses.
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import scheduling.Task;

public final class SubscribeOnTask extends Task {
    public final Task source;
    public final Scheduler scheduler;

    public SubscribeOnTask(Task source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public Completable toCompletable() {
        return source.toCompletable().subscribeOn(scheduler);
    }
}
