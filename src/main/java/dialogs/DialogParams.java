package dialogs;

import android.view.Window;
import android.view.WindowManager;

import window.WindowUtils;

/**
 * Window parameters for the app's hand-built dialogs, under the name MultiClickListener and
 * DialogClickListener use (the work is window.WindowUtils').
 */
public final class DialogParams {

    private DialogParams() {
    }

    /** See WindowUtils.createLayoutParams: background colour set, fresh params returned. */
    public static WindowManager.LayoutParams layoutParams(Window window, int color) {
        return WindowUtils.createLayoutParams(window, color);
    }
}
