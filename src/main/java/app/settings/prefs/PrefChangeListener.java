package app.settings.prefs;

import android.content.SharedPreferences;

import emitters.PreferenceKeyHandler;
import observable.SettingsComponent;

/**
 * The type Pref change listener.
 */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceKeyHandler handler;

    /**
     * Instantiates a new Pref change listener.
     *
     * @param handler the handler
     */
    public PrefChangeListener(SettingsComponent.Emitter handler) {
        this.handler = handler;
    }

    /**
     * Forwards the changed key only while the emitter's serial is live. Changes after disposal are
     * dropped.
     */
    @Override public final void onSharedPreferenceChanged(SharedPreferences prefs, final String key) {
        // The cast always holds because the constructor only accepts a SettingsComponent.Emitter.
        if (!((SettingsComponent.Emitter) handler).serial.isDisposed())
            handler.handle(key);
    }
}
