package state;

import android.content.Context;

/** The application context, kept for code without one when the settings enable it; else null. */
public final class ContextHolder {

    public static Context context;

    private ContextHolder() {
    }
}
