// Stand-in for the Facebook SDK's dialog fragment (not served): o(fragment, values, error) keeps
// the web dialog's outcome and closes the fragment when it is shown.
package com.facebook.internal;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookException;

public class FacebookDialogFragment extends DialogFragment {

    /** The web dialog's values, or its error, once it completed. */
    public Bundle result;
    public FacebookException error;

    public static void o(FacebookDialogFragment fragment, Bundle values, FacebookException error) {
        fragment.result = values;
        fragment.error = error;
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
