// Stand-in for the PayPal Checkout SDK (not served): the paysheet's home fragment; r(fragment, alert)
// shows an add-card alert's message.
package com.paypal.pyplcheckout.ui.feature.home.fragments;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;

public class HomeFragment2 extends Fragment {
    public static void r(HomeFragment2 fragment, AddCardAlertViewState alert) {
        if (alert.message != null && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), alert.message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The 3-D Secure banner, when the paysheet asks for it: its message is shown. */
    public static void t(HomeFragment2 fragment, com.paypal.pyplcheckout.ui.feature.threeds.ThreeDSTopBanner banner) {
        if (banner.message != null && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), banner.message, Toast.LENGTH_SHORT).show();
        }
    }
}
