// Stand-in for the PayPal Checkout SDK: the address recommendation screen; its close click leaves the screen.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PYPLAddressRecommendationFragment extends Fragment {
    public static void p(PYPLAddressRecommendationFragment fragment, View view) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    /** The recommendation's state, when it changes: a dismissed one leaves the screen. */
    public static void q(PYPLAddressRecommendationFragment fragment, com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressRecommendationViewState state) {
        if (state.dismissed) {
            p(fragment, null);
        }
    }
}
