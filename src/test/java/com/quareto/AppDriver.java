package com.quareto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app under Robolectric as the device would: runs the main looper while the app's
 * background steps (scheduled executors, RxJava threads, HTTP calls) finish, and starts each
 * activity that the app asks for.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the backend stand-in, points the app at it (quareto.endpoint) and gives the app the
     * signing certificate that an installed app has (the requests carry its hash); returns the
     * backend's base URL.
     */
    public static String startBackend() {
        String endpoint = backend.BackendServer.start();
        System.setProperty("quareto.endpoint", endpoint);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("30820122300d06092a864886f70d01010105")};
        return endpoint;
    }

    /** Runs the main looper for the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the app starts an activity, and returns its intent (or null). */
    public static Intent nextStarted(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            pause();
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app at its launcher (with the first launch done) and opens the sign-in screen
     * that the splash starts.
     */
    public static LoginActivity openSignIn() throws ClassNotFoundException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(10_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return (LoginActivity) launch(next);
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
