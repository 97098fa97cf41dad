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
}
