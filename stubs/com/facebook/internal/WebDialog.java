// Stand-in for the Facebook SDK's web dialog (not served): only the completion listener the app's
// merged callbacks implement.
package com.facebook.internal;

import android.os.Bundle;

import com.facebook.FacebookException;

public class WebDialog {

    /** Called when the web dialog closes: its values, or the error it closed with. */
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }
}
