/*
 * Runs the app screen by screen inside Robolectric with native graphics, so a person can look at
 * each screen it reaches. launch() starts the backend and, when a user is given, stores a
 * signed-in session. It then loops: it starts the current intent, waits for the next intent that
 * activity starts, and dumps the screen through show(). show() lists the visible view tree through
 * print() and renders the decor view into a PNG. The backend is stopped in a finally block even
 * when a screen fails.
 */
package com.quareto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quareto.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Starts the app for a person to look at (not part of the test run; see README.md): the backend
 * stand-in, then the launcher activity, following each activity the app starts (signed in as
 * -Dlaunch.user / -Dlaunch.password when they are given). For every
 * screen it prints the visible views with their ids and texts and saves a PNG of the screen in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppDriver.startBackend();
        try {
            String user = System.getProperty("launch.user");
            if (user != null) {
                // A returning user whose session the app kept: the splash leads to the main screen.
                com.quareto.di.AppComponent component = com.quareto.di.AppInjector.component();
                // blockingFirst finishes the login before its token is saved, and the profile is
                // fetched only after that; the order matches what a kept session leaves behind.
                component.tokenManager.saveToken(component.mediaApi.login(user, System.getProperty("launch.password")).blockingFirst());
                component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
                // commit() writes the flag synchronously, so the splash built just after already
                // skips the first-launch screen.
                base.BaseApplication.preferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                        .putBoolean("first_launch_done", true).commit();
            }
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
            // The loop ends after this many screens, or sooner once an activity starts nothing
            // within the wait. For example, with 5 screens and an app that goes from splash to
            // sign-in and then stops, two screens are shown.
            int screens = Integer.getInteger("launch.screens", 3);
            for (int n = 1; n <= screens && intent != null; n++) {
                Activity activity = AppDriver.launch(intent);
                // The next intent is asked for before show(), so each screen is dumped only after
                // that wait has passed.
                intent = AppDriver.nextStarted(Long.getLong("launch.wait", 4000L));
                show(n, activity);
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static void show(int n, Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + name);
        View root = activity.getWindow().getDecorView();
        print(root, activity.getResources());
        // Measuring and laying out at exactly 1080x1920 gives the decor view the same size as the
        // bitmap, so draw covers the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by screen number and activity, so a run writes for example
        // 2-LoginActivity.png.
        File file = new File("target/screens", n + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getAbsolutePath());
    }

    private static void print(View view, Resources resources) {
        // Returning here skips a hidden view's children too, so a hidden container drops its whole
        // subtree from the listing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are not printed, but the walk below still visits their children.
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                id = resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // An id with no resource entry, such as one made at runtime, is printed as its
                // number.
                id = String.valueOf(view.getId());
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("   " + id + " (" + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), resources);
            }
        }
    }
}
