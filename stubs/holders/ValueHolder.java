// Thin layer over RxJava 3's PublishSubject under the name the app's dialogs use: onEvent hands a
// value to those who observe() it now (a dialog's choice to its host).
package holders;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ValueHolder<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void onEvent(T value) {
        subject.onNext(value);
    }

    public Observable<T> observe() {
        return subject;
    }
}
