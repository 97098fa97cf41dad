// Thin layer over RxJava 3's FlowableEmitter (Flowable.create) under the name the app's settings
// code uses: Emitter hands preference keys on, with RxJava's own serial disposable.
package observable;

import emitters.PreferenceKeyHandler;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

/**
 * RxJava's Flowable.create emitter under the names the app's settings code uses: Emitter is a
 * thin layer over a FlowableEmitter of preference keys, with RxJava's own "serial" disposable,
 * which is disposed once the subscriber cancels.
 */
public final class SettingsComponent {

    private SettingsComponent() {
    }

    public static final class Emitter implements PreferenceKeyHandler {
        public final SequentialDisposable serial = new SequentialDisposable();
        private final FlowableEmitter<String> downstream;

        public Emitter(FlowableEmitter<String> downstream) {
            this.downstream = downstream;
            downstream.setDisposable(serial);
        }

        @Override
        public void handle(String key) {
            downstream.onNext(key);
        }
    }
}
