// Stand-in for the PayPal Checkout SDK: the address recommendation screen; its close click leaves the
// screen, as does the choice of an address (n), which it keeps.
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

    /** The address the buyer chose on the screen, and the recommendation it was chosen against. */
    public com.paypal.pyplcheckout.data.model.pojo.PortableShippingAddressRequest chosenAddress;
    public com.paypal.pyplcheckout.data.model.pojo.AddressValidation validation;

    /** The buyer picks an address (minified n): it is kept and the screen is left. */
    public static void n(PYPLAddressRecommendationFragment fragment,
                         com.paypal.pyplcheckout.data.model.pojo.PortableShippingAddressRequest address,
                         com.paypal.pyplcheckout.data.model.pojo.AddressValidation validation, View view) {
        fragment.chosenAddress = address;
        fragment.validation = validation;
        p(fragment, view);
    }
}
