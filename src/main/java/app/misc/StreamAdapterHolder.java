package app.misc;

import android.app.Activity;
import android.view.View;

/**
 * What SystemUiVisibilityListener posts once the system bars have come back: with kind 0 it hides
 * them again, so the screen stays in immersive full screen.
 */
public final class StreamAdapterHolder implements Runnable {
    public final Activity activity;
    public final int kind;

    public StreamAdapterHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && !activity.isFinishing()) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
