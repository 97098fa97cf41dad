// Thin layer over RxJava 3's Completable.observeOn under the minified name the app's code uses:
// the source's completion (or error) is delivered on the scheduler.
package fq;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

public final class f_2 extends Completable {

    private final CompletableSource source;
    private final Scheduler scheduler;

    public f_2(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).observeOn(scheduler).subscribe(observer);
    }
}
