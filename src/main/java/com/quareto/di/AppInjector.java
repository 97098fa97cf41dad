package com.quareto.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quareto.EasyPlexApp;

/**
 * Starts injection: init(app) builds the app's component once, fills the application's injected
 * fields, and from then on fills each Injectable fragment as it is attached (before its onCreate). Activities fill
 * themselves with ActivityInitializer.inject in onCreate.
 */
public final class AppInjector {

    private static final Object LOCK = new Object();
    private static volatile AppComponent component;
    private static volatile EasyPlexApp application;

    private AppInjector() {
    }

    /** Safe to call more than once (androidInjector() calls it too): the work is done once per app. */
    public static void init(EasyPlexApp app) {
        synchronized (LOCK) {
            if (application == app) {
                return;
            }
            application = app;
            component = new AppComponent(app);
            component.inject(app);
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f,
                                        @NonNull android.content.Context context) {
                                    if (f instanceof Injectable) {
                                        component.androidInjector.inject(f);
                                    }
                                }
                            }, true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** The component of the running application (after init). */
    public static AppComponent component() {
        AppComponent current = component;
        if (current == null) {
            throw new IllegalStateException("AppInjector.init has not run");
        }
        return current;
    }
}
