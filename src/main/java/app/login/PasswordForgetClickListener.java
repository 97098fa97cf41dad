package app.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.login.PasswordForget;

/**
 * Buttons of the reset password screen, by kind: 0 the "password updated" dialog's sign in
 * (closes the dialog and goes back to the sign-in screen), 1 send the code, 3 back to sign in.
 */
public final class PasswordForgetClickListener implements View.OnClickListener {

    public final PasswordForget activity;
    public final int kind;

    public PasswordForgetClickListener(PasswordForget activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The dialog is cancelable: a back press on its window closes it.
                View window = view.getRootView();
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                activity.startActivity(new Intent(activity, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                activity.setResult(PasswordForget.resultCode);
                activity.finish();
                return;
            case 1:
                activity.sendCode();
                return;
            default:
                activity.finish();
        }
    }
}
