package core;

import android.app.Activity;

import injection.HasAndroidInjector;

/**
 * Fills an activity's injected fields from the application's component (AndroidInjection.inject):
 * called first in onCreate, before super.onCreate.
 */
public final class ActivityInitializer {

    private ActivityInitializer() {
    }

    public static void inject(Activity activity) {
        if (!(activity.getApplication() instanceof HasAndroidInjector)) {
            throw new IllegalStateException(activity.getApplication().getClass().getName()
                    + " does not implement HasAndroidInjector");
        }
        ((HasAndroidInjector) activity.getApplication()).androidInjector().inject(activity);
    }
}
