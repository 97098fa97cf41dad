// Thin layer over RxJava 3's Completable.fromAction under the name the app's code uses: the action
// runs once when the task is subscribed.
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import scheduling.Task;

public final class ObservableTaskBuilder extends Task {
    public final Action action;

    public ObservableTaskBuilder(Action action) {
        this.action = action;
    }

    @Override
    public Completable toCompletable() {
        return Completable.fromAction(action);
    }

    public SubscribeOnTask subscribeOn(Scheduler scheduler) {
        return new SubscribeOnTask(this, scheduler);
    }
}
