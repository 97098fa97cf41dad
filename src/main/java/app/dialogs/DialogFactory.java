package app.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds a dialog with a window feature (1 is Window.FEATURE_NO_TITLE), a content layout and
 * whether back or an outside tap may cancel it. The caller sizes and shows it.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog create(Context context, int windowFeature, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(windowFeature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Stores a boolean preference under the key that the string resource keyId names. */
    public static void putBoolean(Context context, int keyId, android.content.SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(keyId), value).apply();
    }
}
