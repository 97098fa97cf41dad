// Stand-in for ToastCompat (not served), the toast that survives Android 7.1's BadTokenException:
// a(context, text) makes a short toast, b(listener) is told when the window token was refused,
// show() shows it and reports the refusal instead of throwing.
package rv;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

public final class c_2 {

    public final Toast toast;
    public app.callbacks.FailureCallback listener;

    private c_2(Toast toast) {
        this.toast = toast;
    }

    public static c_2 a(Context context, CharSequence text) {
        return new c_2(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public c_2 b(app.callbacks.FailureCallback listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }
}
