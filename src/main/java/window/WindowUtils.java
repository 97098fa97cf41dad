package window;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers for the app's dialogs.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Gives the window a plain background of the given colour (0 is transparent, so the layout's
     * own shape shows) and returns new layout params for the caller to fill in.
     */
    public static WindowManager.LayoutParams createLayoutParams(Window window, int backgroundColor) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return new WindowManager.LayoutParams();
    }

}
