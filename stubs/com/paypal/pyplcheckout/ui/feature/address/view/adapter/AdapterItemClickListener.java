// Stand-in for the PayPal Checkout SDK's list click listener (not served).
package com.paypal.pyplcheckout.ui.feature.address.view.adapter;

public interface AdapterItemClickListener {
    void onItemClicked(String item);
}
