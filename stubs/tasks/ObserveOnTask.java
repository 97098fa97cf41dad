// Thin layer over RxJava 3's Completable.observeOn under the name the app's code uses.
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import scheduling.Task;

public final class ObserveOnTask extends Task {
    public final Task source;
    public final Scheduler scheduler;

    public ObserveOnTask(Task source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public Completable toCompletable() {
        return source.toCompletable().observeOn(scheduler);
    }
}
