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

    /** createLayoutParams under the name DialogActionClickListener uses. */
    public static WindowManager.LayoutParams createParams(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }

    /** createLayoutParams under the name the network and history dialogs use. */
    public static WindowManager.LayoutParams layoutParams(Window window, int backgroundColor) {
        return layoutParamsOf(window, backgroundColor);
    }

    /** createLayoutParams under the name the featured slider's ad dialog uses. */
    public static WindowManager.LayoutParams layoutParamsOf(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }

    /** createLayoutParams under the name the report and unlock dialogs use. */
    public static WindowManager.LayoutParams getWindowParams(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }

    /** createLayoutParams under the name the plans dialog uses. */
    public static WindowManager.LayoutParams prepareLayoutParams(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }

    /** createLayoutParams under the name the home drawer's dialogs use. */
    public static WindowManager.LayoutParams backgroundParams(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }

    /** createLayoutParams under the name the anime episode menu's dialogs use. */
    public static WindowManager.LayoutParams getLayoutParams(Window window, int backgroundColor) {
        return createLayoutParams(window, backgroundColor);
    }
}
