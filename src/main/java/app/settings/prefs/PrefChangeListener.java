package app.settings.prefs;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * The type Pref change listener.
 */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FlowableEmitter<String> handler;

    /**
     * Instantiates a new Pref change listener.
     *
     * @param handler the handler
     */
    public PrefChangeListener(FlowableEmitter<String> handler) {
        this.handler = handler;
    }

    /**
     * Forwards the changed key only while the emitter's serial is live. Changes after disposal are
     * dropped.
     */
    @Override public final void onSharedPreferenceChanged(SharedPreferences prefs, final String key) {
        // isCancelled is true once the emitter's serial disposable is disposed.
        if (!handler.isCancelled())
            handler.onNext(key);
    }
}
