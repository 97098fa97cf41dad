// Stand-in for the PayPal auth SDK's one-time-code login screen (not served): o(fragment, view)
// hands it a click on one of its views; it keeps the view last clicked.
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

import androidx.fragment.app.Fragment;

public class OtpLoginFragment extends Fragment {

    public View clickedView;

    public static void o(OtpLoginFragment fragment, View view) {
        fragment.clickedView = view;
    }
}
