// Thin layer over an RxJava 3 Scheduler under the name the app's code uses: it hands all work to
// the scheduler it wraps.
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

public final class TaskScheduler extends Scheduler {
    public final Scheduler delegate;

    public TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
