// Stand-in for the Facebook SDK's device login dialog (not served): p is its confirm step, which
// records the button the user pressed on the "continue as" prompt.
package com.facebook.login;

import android.content.DialogInterface;

public class DeviceAuthDialog {
    /** The button last pressed on the prompt (0: none). */
    public int answer;

    public static void p(DeviceAuthDialog dialog, DialogInterface prompt, int which) {
        dialog.answer = which;
        prompt.dismiss();
    }
}
