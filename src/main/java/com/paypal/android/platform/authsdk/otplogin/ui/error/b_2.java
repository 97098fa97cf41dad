package com.paypal.android.platform.authsdk.otplogin.ui.error;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * The app's click handler parked under this name. Its one kind (2): "close" on the reset password
 * screen's "password updated" dialog, which closes the dialog and leaves the screen.
 */
public final class b_2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelable: a back press on its window closes it.
        View window = view.getRootView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ((Activity) target).finish();
    }
}
