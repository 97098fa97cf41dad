package c2;

import android.app.Activity;

import core.ActivityInitializer;

/**
 * Injection step that a screen runs first in onCreate (before super.onCreate): c(activity) fills
 * the activity's injected fields from the app's component.
 */
public final class l0_2 {
    private l0_2() {
    }

    public static void c(Activity activity) {
        ActivityInitializer.inject(activity);
    }
}
