package android.support.v4.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** App code parked under a support-library package name: opens a link (a player's store page). */
public final class a_2 {

    private a_2() {
    }

    /** Sets url as the intent's data and starts it from context; with no app to open it, nothing starts. */
    public static void c(String url, Intent intent, Context context, Intent started) {
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(started);
        } catch (android.content.ActivityNotFoundException noStore) {
            // No app opens the store page either; nothing more to launch.
        }
    }
}
